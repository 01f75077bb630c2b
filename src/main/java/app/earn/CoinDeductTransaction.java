/*
 * First transaction of the redeem chain: it subtracts the redeem's coins from the node it is run
 * on, and only if that commits does it start LifetimeEarningTransaction on User/<userId>/coins. A
 * failed deduction stops the chain, closes the progress dialog and shows the database error.
 */
package app.earn;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.WithdrawSuccessListener;

public class CoinDeductTransaction implements Transaction.Handler {
    public final WithdrawSuccessListener parent;

    public CoinDeductTransaction(WithdrawSuccessListener withdrawSuccessListener) {
        parent = withdrawSuccessListener;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Integer coins = mutableData.getValue(int.class);
        if (coins == null) coins = 0;
        // A missing node counts as 0; e.g. 500 stored minus 300 redeem coins writes 200.
        int finalCoins = coins - parent.submitListener.redeem.coins;
        mutableData.setValue(finalCoins);
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
        // Nothing further in the chain runs after a deduction that did not commit.
        if (!committed) {
            parent.submitListener.redeem.progressDialog.dismiss();
            Toast.makeText(parent.submitListener.redeem, "" + databaseError.message, Toast.LENGTH_SHORT).show();
            return;
        }
        //this listener will runs remaining tasks after completion transaction.
        FirebaseDatabase.getInstance().getReference("User")
                .child(parent.submitListener.redeem.userId).child("coins")
                .runTransaction(new LifetimeEarningTransaction(this));
    }
}
