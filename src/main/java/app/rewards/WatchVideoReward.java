/*
 * Credits a fixed 20 coins for a watched video through a chain of Firebase Realtime Database
 * transactions, each started from the completion callback of the one before. The handler first
 * adds 20 to the node it is run on; only on commit does it add 20 to
 * User/<currentUserId>/lifeTimeEarning, with the id read from video.watchVideo. When that ends it
 * starts video.watchVideo.mediaPlayer and, for a referred user, adds a flat 2 to the coins at
 * referralId and, after that commits, 2 to the same referrer's lifeTimeEarning.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.CollectClickSetter;

/**
 * Reward action to be performed when collectVideo is claimed
 */
public class WatchVideoReward implements Transaction.Handler {

    /**
     * All callbacks reach currentUserId, isReferred, referralId and mediaPlayer through
     * video.watchVideo, read when each one runs.
     */
    public final CollectClickSetter video;

    /**
     * A constructor
     * @param video The CollectClickSetter instance of the watched video
     */
    public WatchVideoReward(CollectClickSetter video){
        this.video = video;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // Firebase may run this repeatedly, first on a possibly empty cached value; null counts as
        // 0, so an empty node becomes 20 and 100 becomes 120.
        Integer coins = mutableData.getValue(int.class);
        if (coins == null) coins = 0;
        coins += 20;
        mutableData.setValue(coins);
        // Success with the updated node asks Firebase to commit; if another write lands first it
        // calls doTransaction again with the newer value.
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
        // Nothing further runs unless this first credit committed, so the lifetime total and
        // referral never go ahead of it.
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User").child(video.watchVideo.currentUserId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer coins = mutableData.getValue(int.class);
                if (coins == null) coins = 0;
                coins += 20;
                mutableData.setValue(coins);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            // Runs once the lifetime transaction ends, whatever its outcome, since error and
            // committed are not read here.
            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                video.watchVideo.mediaPlayer.start();
                // Credit the referrer with a bonus of 2
                if (video.watchVideo.isReferred) {
                    FirebaseDatabase.getInstance().getReference("User").child(video.watchVideo.referralId).child("coins").runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            Integer coins = mutableData.getValue(int.class);
                            if (coins == null) coins = 0;
                            // The referral bonus is a flat 2, not a share of the 20.
                            coins += 2;
                            mutableData.setValue(coins);
                            return new Transaction.Result(true, mutableData.getNode(), null);
                        }

                        @Override
                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
                            // The referrer's lifetime total is raised only after the coins credit
                            // commits.
                            if (!committed) return;
                            FirebaseDatabase.getInstance().getReference("User").child(video.watchVideo.referralId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer coins = mutableData.getValue(int.class);
                                    if (coins == null) coins = 0;
                                    coins += 2;
                                    mutableData.setValue(coins);
                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                // Last link of the chain; its result is not used.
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
