/*
 * Transaction handler that adds a tenth of redeem.cashBackCoins to whatever counter it is run on.
 * After that commits, it adds the same amount to User/<referredBy>/lifeTimeEarning. The division
 * is integer, so 95 cash-back coins give 9 and anything under 10 gives 0.
 */
package app.earn;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public class EarnCoinsUpdater implements Transaction.Handler {
    public final ReferrerCoinsListener owner;
    public EarnCoinsUpdater(ReferrerCoinsListener owner) { this.owner = owner; }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Integer coins = mutableData.getValue(int.class);
        // A missing value counts as 0. Firebase may call doTransaction again when the node changed
        // meanwhile, so it computes only from mutableData and has no other side effects.
        if (coins == null) coins = 0;
        mutableData.setValue(coins + owner.cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBackCoins / 10);
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
        // An aborted or failed first transaction skips the lifetime update, so lifeTimeEarning is
        // raised only after the coins were.
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User")
                .child(owner.cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.referredBy)
                .child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer earning = mutableData.getValue(int.class);
                if (earning == null) earning = 0;
                mutableData.setValue(earning + owner.cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBackCoins / 10);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) { }
        });
    }
}
