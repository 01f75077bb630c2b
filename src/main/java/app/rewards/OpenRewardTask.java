/*
 * Grants a fixed 10-coin reward through chained Firebase Realtime Database transactions, with all
 * ids, flags and the media player read through owner.reward. This handler adds 10 to the node it
 * is run on. After that commits, it adds 10 to User/<userId>/lifeTimeEarning. When that finishes
 * it plays the reward sound and, if the user was referred, adds 1 to the referrer's coins and
 * then, once that commits, 1 to the referrer's lifeTimeEarning.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.OpenRewardSetup;

/**
 * Unlike the other reward handlers it takes no amount: the user always gets 10 and the referrer
 * always gets 1.
 */
public class OpenRewardTask implements Transaction.Handler{

    /**
     * Its reward field supplies userId, referred, referredBy and mediaPlayer for every step.
     */
    public final OpenRewardSetup owner;
    public OpenRewardTask(OpenRewardSetup owner) {
        this.owner = owner;
    }


    /**
     * Firebase may call this repeatedly while it resolves conflicting writes, so the new value
     * comes only from mutableData.
     */
    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Integer coins = mutableData.getValue(int.class);
        // A missing balance reads as null and becomes 0, so a first reward stores 10.
        if (coins == null) coins = 0;
        coins+= 10;

        mutableData.setValue(coins);
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
        // The lifetime credit and everything after it are skipped when the balance write did not
        // commit.
        if (!committed) return;

        // Adding the same 10 to lifeTimeEarning keeps the lifetime total in step with coins
        // granted.
        FirebaseDatabase.getInstance().getReference("User").child(owner.reward.userId).child("lifeTimeEarning")
                .runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Integer coins = mutableData.getValue(int.class);
                        if (coins == null) coins = 0;
                        coins+= 10;

                        mutableData.setValue(coins);
                        return new Transaction.Result(true, mutableData.getNode(), null);
                    }

                    // This runs on any completion of the lifetime write, committed or not.
                    @Override
                    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                        // The sound starts only after both of the user's writes have finished,
                        // just before the referral step.
                        owner.reward.mediaPlayer.start();

                        //Reward Referrer
                        if (owner.reward.referred){

                            // The referrer gets a flat 1 coin, not a tenth of the reward.
                            FirebaseDatabase.getInstance().getReference("User").child(owner.reward.referredBy).child("coins")
                                    .runTransaction(new Transaction.Handler() {
                                        @Override
                                        public Transaction.Result doTransaction(MutableData mutableData) {
                                            Integer coins = mutableData.getValue(int.class);
                                            // An absent referrer balance starts from 0.
                                            if (coins == null) coins = 0;
                                            coins+= 1;

                                            mutableData.setValue(coins);
                                            return new Transaction.Result(true, mutableData.getNode(), null);
                                        }

                                        @Override
                                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                                            // The referrer's lifetime total is credited only if
                                            // their coin credit committed.
                                            if (!committed) return;

                                            FirebaseDatabase.getInstance().getReference("User").child(owner.reward.referredBy).child("lifeTimeEarning")
                                                    .runTransaction(new Transaction.Handler() {
                                                        @Override
                                                        public Transaction.Result doTransaction(MutableData mutableData) {
                                                            Integer coins = mutableData.getValue(int.class);
                                                            if (coins == null) coins = 0;
                                                            // Same flat 1 as the coin credit, so both referrer
                                                            // totals rise together.
                                                            coins+= 1;

                                                            mutableData.setValue(coins);
                                                            return new Transaction.Result(true, mutableData.getNode(), null);
                                                        }

                                                        // Nothing is chained after this final write.
                                                        @Override
                                                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {

                                                        }
                                                    });

                                        }
                                    });
                        }
                    }
                });

    }
}
