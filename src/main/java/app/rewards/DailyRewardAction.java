/*
 * Credits a fixed daily reward of 15 coins through a chain of Firebase Realtime Database
 * transactions, each started from the completion callback of the one before. The handler first
 * adds 15 to whatever node it is run on. Only if that commits does it add 15 to
 * User/<userId>/lifeTimeEarning; it then plays the reward sound and, for a referred user, adds 2
 * to the referrer's coins and, once that commits, 2 to the referrer's lifeTimeEarning. Every step
 * reads its ids and flags from the one shared DailyReward instance.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.DailyReward;

/**
 * Reward action for dailyCoinReward
 */

public class DailyRewardAction implements Transaction.Handler {

    /**
     * Supplies userId, isReferred, referredBy and mediaPlayer to every callback in the chain; they
     * are read when each callback runs, not at construction.
     */
    public final DailyReward reward;

    public DailyRewardAction(DailyReward reward){
        this.reward = reward;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // Firebase may call this more than once, first against a cached or empty value and again
        // on a concurrent change, so the new value is built only from mutableData; an empty node
        // reads as null and counts as 0, so null becomes 15 and 40 becomes 55.
        Integer coins = mutableData.getValue(int.class);
        if (coins == null) coins = 0;
        coins += 15;
        mutableData.setValue(coins);
        // Returning success with the updated node asks Firebase to commit it; if the stored value
        // changed meanwhile, doTransaction runs again on the fresh value.
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
        // A failed or aborted first credit ends everything here, so neither lifetime total nor the
        // referrer is touched.
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User").child(reward.userId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer coins = mutableData.getValue(int.class);
                if (coins == null) coins = 0;
                coins += 15;
                mutableData.setValue(coins);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                // Runs once the lifetime transaction ends, whatever its outcome, because neither
                // error nor committed is read here; the sound and referral credit hang on the
                // first commit alone.
                reward.mediaPlayer.start();
                // Credit the referrer with a bonus of 2
                if (reward.isReferred) {
                    FirebaseDatabase.getInstance().getReference("User").child(reward.referredBy).child("coins").runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            Integer coins = mutableData.getValue(int.class);
                            if (coins == null) coins = 0;
                            coins += 2;
                            mutableData.setValue(coins);
                            return new Transaction.Result(true, mutableData.getNode(), null);
                        }

                        @Override
                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                            // The referrer's lifetime total grows only after the referrer's coins
                            // credit commits, so the second referrer write never happens without
                            // the first.
                            if (!committed) return;
                            FirebaseDatabase.getInstance().getReference("User").child(reward.referredBy).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer coins = mutableData.getValue(int.class);
                                    if (coins == null) coins = 0;
                                    coins += 2;
                                    mutableData.setValue(coins);
                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                // Last link of the chain; its outcome is not used.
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
