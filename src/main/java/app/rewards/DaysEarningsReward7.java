/*
 * Pays daysEarnings.winningCoins as a chain of Firebase transactions. This handler adds the amount
 * to the node it runs on; after that commits, a sound plays and the same amount goes onto
 * User/<userId>/lifeTimeEarning. For a referred user, winningCoins / 10 is then added to the
 * referrer's coins and, after that commits, to the referrer's lifeTimeEarning. Each step starts
 * from the previous one's onComplete, so the order is fixed and each step commits on its own;
 * every value is read from the DaysEarnings7 activity when its step runs.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.DaysEarnings7;

public class DaysEarningsReward7 implements Transaction.Handler {

    /**
     * Activity supplying winningCoins, userId, isReferred, referredBy and mediaPlayer.
     */
    public final DaysEarnings7 daysEarnings;

    public DaysEarningsReward7(DaysEarnings7 daysEarnings){
        this.daysEarnings = daysEarnings;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Integer coins = mutableData.getValue(int.class);
        // A missing node counts as 0, so a first reward of 50 writes 50.
        if (coins == null) coins = 0;
        coins += daysEarnings.winningCoins;
        mutableData.setValue(coins);
        // On a conflicting write Firebase reruns this with the new value, so the reward is added
        // to the latest balance.
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
        // Only a committed coin credit plays the sound and carries on; otherwise the chain stops
        // with nothing else written.
        if (!committed) return;
        // The sound plays before the lifetime update has even started.
        daysEarnings.mediaPlayer.start();
        FirebaseDatabase.getInstance().getReference("User").child(daysEarnings.userId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer coins = mutableData.getValue(int.class);
                if (coins == null) coins = 0;
                coins += daysEarnings.winningCoins;
                mutableData.setValue(coins);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                // The referrer gets a tenth of the reward as well
                if (daysEarnings.isReferred){
                    FirebaseDatabase.getInstance().getReference("User").child(daysEarnings.referredBy).child("coins")
                            .runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            Integer coins = mutableData.getValue(int.class);
                            if (coins == null) coins = 0;
                            // Integer division truncates: a reward of 25 gives the referrer 2, and
                            // any reward under 10 gives 0, though the transactions still run.
                            coins = coins + (daysEarnings.winningCoins / 10);
                            mutableData.setValue(coins);
                            return new Transaction.Result(true, mutableData.getNode(), null);
                        }

                        @Override
                        public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                            // The referrer's lifetime total only grows after their coin credit
                            // committed, by the same truncated tenth.
                            if (!committed) return;
                            FirebaseDatabase.getInstance().getReference("User").child(daysEarnings.referredBy).child("lifeTimeEarning").
                                    runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer coins = mutableData.getValue(int.class);
                                    if (coins == null) coins = 0;
                                    coins = coins + (daysEarnings.winningCoins / 10);
                                    mutableData.setValue(coins);
                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                // Final step; nothing follows it.
                                @Override
                                public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {

                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
