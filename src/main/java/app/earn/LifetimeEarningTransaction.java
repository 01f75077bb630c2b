/*
 * Second transaction of the redeem chain, started by CoinDeductTransaction on User/<userId>/coins.
 * It adds the redeem's cashBackCoins to that value, treating a missing node as 0; e.g. 200 plus 50
 * writes 250.
 */
package app.earn;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public class LifetimeEarningTransaction implements Transaction.Handler {
    public final CoinDeductTransaction coinDeduct;

    public LifetimeEarningTransaction(CoinDeductTransaction coinDeductTransaction) {
        coinDeduct = coinDeductTransaction;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Integer earning = mutableData.getValue(int.class);
        if (earning == null) earning = 0;
        int afterEarning = earning + coinDeduct.parent.submitListener.redeem.cashBackCoins;
        mutableData.setValue(afterEarning);
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
        //runs after first transaction completion.
        FirebaseDatabase.getInstance().getReference("User")
                .child(coinDeduct.parent.submitListener.redeem.userId).child("lifeTimeEarning")
                .runTransaction(new CashBackTransaction(this));
    }

}
