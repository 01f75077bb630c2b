/*
 * Credits a surprise gift of a caller-chosen amount through Firebase Realtime Database
 * transactions linked so that each completion callback opens the next. The handler first adds
 * amount to the node it is run on; after a commit it adds amount to User/<userId>/lifeTimeEarning,
 * with userId from source.earnings. Once that finishes it starts source.earnings.timer and, if
 * hasReferrer is true, adds amount / 10, rounded down, to the referrer's coins and then, on
 * commit, to the referrer's lifeTimeEarning.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.SupriseGift9.CollectEnabler;

/**
 * Reward action to be performed when surpriseGift9 is claimed
 */
public class SurpriseGift9Reward implements Transaction.Handler {

    /**
     * Each nested handler reads userId, hasReferrer, referrerId and timer through source.earnings
     * when it runs.
     */
    public final CollectEnabler source; // Source of the gift9
    /**
     * Also fixes the referrer's share: amount 150 gives 15, and amounts below 10 give 0.
     */
    public final int amount; // Amount of coins to give to user

    /**
     * A constructor
     * @param source The source (CollectEnabler instance) of the gift9
     * @param amount The amount of coins to give to user
     */
    public SurpriseGift9Reward(CollectEnabler source, int amount){
        this.source = source;
        this.amount = amount;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // May be called more than once, starting from a possibly empty local value; null is
        // treated as 0, so a first gift of 150 stores 150.
        Integer coins = mutableData.getValue(int.class);
        if (coins == null) coins = 0;
        coins += amount;
        mutableData.setValue(coins);
        // Returning success with the changed node requests a commit; Firebase reruns this method
        // after a conflicting write.
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
        // An uncommitted first credit ends the chain before the lifetime update, the timer or the
        // referral.
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User").child(source.earnings.userId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer coins = mutableData.getValue(int.class);
                if (coins == null) coins = 0;
                coins += amount;
                mutableData.setValue(coins);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            // Invoked when the lifetime transaction completes, with no check of error or
            // committed; the timer starts only after that write has been attempted.
            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                source.earnings.timer.start();
                // Credit the referrer with a tenth of the amount
                if (source.earnings.hasReferrer) {
                    FirebaseDatabase.getInstance().getReference("User").child(source.earnings.referrerId).child("coins").runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            Integer coins = mutableData.getValue(int.class);
                            if (coins == null) coins = 0;
                            // Integer division truncates, so amount 159 still gives 15.
                            coins += amount/10;
                            mutableData.setValue(coins);
                            return new Transaction.Result(true, mutableData.getNode(), null);
                        }

                        @Override
                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                            // The referrer's lifetime total grows only after the coins credit has
                            // committed.
                            if (!committed) return;
                            FirebaseDatabase.getInstance().getReference("User").child(source.earnings.referrerId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer coins = mutableData.getValue(int.class);
                                    if (coins == null) coins = 0;
                                    coins += amount / 10;
                                    mutableData.setValue(coins);
                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                // Closing step of the chain; its outcome is discarded.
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
