/*
 * Credits one day's earnings, earnings.winningCoins, through a chain of Firebase Realtime Database
 * transactions, each begun from the previous one's completion callback. The first adds
 * winningCoins to the node this handler is run on; after a commit it starts earnings.mediaPlayer
 * and adds the same sum to User/<userId>/lifeTimeEarning. When that ends and earnings.referred is
 * set, winningCoins / 10, rounded down, goes to the referrer's coins and, after that commits, to
 * the referrer's lifeTimeEarning.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.DaysEarnings5;

/**
 * Reward action to be performed when daysEarning5 is claimed
 */
public class DaysEarningsReward5 implements Transaction.Handler {

    /**
     * Supplies winningCoins, userId, referred, referredBy and mediaPlayer to each step of the
     * chain.
     */
    public final DaysEarnings5 earnings;

    public DaysEarningsReward5(DaysEarnings5 earnings){
        this.earnings = earnings;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // Firebase may call this repeatedly, first with a possibly empty cached value; an empty
        // node reads as null and is treated as 0, so 0 plus winningCoins 80 stores 80.
        Integer coins = mutableData.getValue(int.class);
        if (coins == null) coins = 0;
        coins += earnings.winningCoins;
        mutableData.setValue(coins);
        // A success result carrying the changed node asks Firebase to commit; a concurrent change
        // triggers another call with the fresh value.
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
        // Stops the chain unless the user's first credit committed, so later writes never run
        // ahead of it.
        if (!committed) return;
        // The player starts right after the first commit, before the lifetime total is updated.
        earnings.mediaPlayer.start();
        FirebaseDatabase.getInstance().getReference("User").child(earnings.userId).child("lifeTimeEarning").runTransaction( new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer coins = mutableData.getValue(int.class);
                if (coins == null) coins = 0;
                coins += earnings.winningCoins;
                mutableData.setValue(coins);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            // Runs when the lifetime transaction completes, whether or not it committed, since
            // neither error nor committed is consulted.
            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                // Credit the referrer with a tenth of the amount
                if (earnings.referred) {
                    FirebaseDatabase.getInstance().getReference("User").child(earnings.referredBy).child("coins").runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            Integer coins = mutableData.getValue(int.class);
                            if (coins == null) coins = 0;
                            // Integer division truncates: winningCoins 80 gives 8, 89 gives 8, and
                            // under 10 gives 0, still running a transaction that writes back the
                            // same number.
                            coins += earnings.winningCoins/10;
                            mutableData.setValue(coins);
                            return new Transaction.Result(true, mutableData.getNode(), null);
                        }

                        @Override
                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                            // Only a committed coins credit lets the referrer's lifetime total
                            // rise by the same share.
                            if (!committed) return;
                            FirebaseDatabase.getInstance().getReference("User").child(earnings.referredBy).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer coins = mutableData.getValue(int.class);
                                    if (coins == null) coins = 0;
                                    coins += earnings.winningCoins / 10;
                                    mutableData.setValue(coins);
                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                // Last step; nothing reacts to its result.
                                @Override
                                public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {

                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
