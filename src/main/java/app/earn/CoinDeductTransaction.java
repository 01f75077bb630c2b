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
        Integer c_coins = mutableData.getValue(int.class);
        if (c_coins == null) c_coins = 0;
        int final_coins = c_coins - parent.submitListener.redeem.coins;
        mutableData.setValue(final_coins);
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean itemStatus, DataSnapshot dataSnapshot) {
        if (!itemStatus) {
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
