/*
 * Transaction handler that adds 25 to an integer node, treating a missing value as 0. It is run by
 * ReferralCoinsListener on User/<referralCode>/coins. Only when that transaction commits does it
 * start a second transaction that adds 25 to User/<referralCode>/lifeTimeEarning with the same
 * rule, and that second result is ignored. For example, coins 100 and lifeTimeEarning 400 become
 * 125 and 425.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public class ReferralBonusUpdater implements Transaction.Handler{
    public final ReferralCoinsListener referralScope;

    public ReferralBonusUpdater(ReferralCoinsListener referralScope) {
        this.referralScope = referralScope;
    }

    @NonNull
    @Override
    public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        // Firebase may first call doTransaction with no cached value and run it again with the
        // server value, so null is read as 0 and the first credit writes 25.
        Integer coins = mutableData.getValue(int.class);
        if (coins == null) coins = 0;
        mutableData.setValue(coins + 25);
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
        // A transaction that aborted or failed leaves the earlier counter unchanged, so
        // lifeTimeEarning is not raised without a matching coins increase.
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User")
                .child(referralScope.commissionScope.host.referralCode).child("lifeTimeEarning")
                .runTransaction(new Transaction.Handler() {
                    @NonNull
                    @Override
                    public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                        Integer coins = mutableData.getValue(int.class);
                        if (coins == null) coins = 0;
                        mutableData.setValue(coins + 25);
                        return new Transaction.Result(true, mutableData.getNode(), null);
                    }

                    @Override
                    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                    }
                });
    }
}
