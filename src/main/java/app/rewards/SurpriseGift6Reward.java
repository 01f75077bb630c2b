/*
 * Credits a surprise gift of a caller-chosen amount through a chain of Firebase Realtime Database
 * transactions, each started from the completion callback of the one before. The handler first
 * adds amount to the node it is run on; only on commit does it add amount to
 * User/<userId>/lifeTimeEarning, where userId comes from source.activity. When that ends it starts
 * source.activity.mediaPlayer and, if the user is referred, adds amount / 10, rounded down, to the
 * referrer's coins and, after that commits, to the referrer's lifeTimeEarning.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.SupriseGift6Enabler;

/**
 * Reward action to be performed when surpriseGift6 is claimed
 */
public class SurpriseGift6Reward implements Transaction.Handler {

    /**
     * Every callback reaches userId, isReferred, referredBy and mediaPlayer through
     * source.activity, reading them when it runs.
     */
    public final SupriseGift6Enabler source; // Source of the gift6
    /**
     * Also the base of the referral share: amount 55 yields 5 for the referrer, and any amount
     * under 10 yields 0.
     */
    public final int amount; // Amount of coins to give to user

    /**
     * A constructor
     * @param source The source (SupriseGift6Enabler instance) of the gift6
     * @param amount The amount of coins to give to user
     */
    public SurpriseGift6Reward(SupriseGift6Enabler source, int amount){
        this.source = source;
        this.amount = amount;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // Firebase may call this repeatedly, beginning with a possibly empty cached value; null is
        // treated as 0, so a first gift of 55 stores 55.
        Integer coins = mutableData.getValue(int.class);
        if (coins == null) coins = 0;
        coins += amount;
        mutableData.setValue(coins);
        // Success with the updated node asks for a commit; on a concurrent change Firebase calls
        // doTransaction again.
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
        // An uncommitted first credit halts the chain, so the lifetime total, sound and referral
        // all depend on it.
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User").child(source.activity.userId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer coins = mutableData.getValue(int.class);
                if (coins == null) coins = 0;
                coins += amount;
                mutableData.setValue(coins);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            // Runs when the lifetime transaction ends, whatever its outcome, since error and
            // committed are not read; the sound plays here, after the lifetime write.
            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                source.activity.mediaPlayer.start();
                // Credit the referrer with a tenth of the amount
                if (source.activity.isReferred) {
                    FirebaseDatabase.getInstance().getReference("User").child(source.activity.referredBy).child("coins").runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            Integer coins = mutableData.getValue(int.class);
                            if (coins == null) coins = 0;
                            // Integer division rounds down, so amount 99 gives the referrer 9.
                            coins += amount/10;
                            mutableData.setValue(coins);
                            return new Transaction.Result(true, mutableData.getNode(), null);
                        }

                        @Override
                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                            // The referrer's lifetime total is raised only after the coins credit
                            // commits, keeping the two referrer writes ordered.
                            if (!committed) return;
                            FirebaseDatabase.getInstance().getReference("User").child(source.activity.referredBy).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer coins = mutableData.getValue(int.class);
                                    if (coins == null) coins = 0;
                                    coins += amount / 10;
                                    mutableData.setValue(coins);
                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                // Last step; nothing is done with its result.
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
