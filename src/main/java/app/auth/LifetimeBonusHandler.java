/*
 * Credits a reward through a chain of Firebase Realtime Database transactions: this handler adds
 * 1000 to whatever node it runs on, and only after that commits does it add 1000 to the current
 * user's lifeTimeEarning. When that finishes, a sound plays and, if the user is marked as
 * referred, the referrer's coins and then lifeTimeEarning each gain 100. Each step starts from the
 * previous step's onComplete, so the writes run strictly in order and never in parallel. All user
 * ids, flags and the media player are read from the owner's earnsFragment when each callback
 * fires.
 */
package app.auth;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Fragments.PollfishClickListener;

public class LifetimeBonusHandler implements Transaction.Handler {
    /**
     * Gives access to earnsFragment, whose currentUserId, isReferred, referredID and mediaPlayer
     * are read only inside the callbacks, so values changed after construction are the ones used.
     */
    public final PollfishClickListener owner;

    public LifetimeBonusHandler(PollfishClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // Firebase may call doTransaction more than once, first with a cached value that can be
        // null and again whenever the server value differs, so this body only computes from its
        // input: null becomes 0 and then 1000, and 250 becomes 1250.
        Integer balance = mutableData.getValue(int.class);
        if (balance == null) balance = 0;
        mutableData.setValue(balance + 1000);
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
        // A failed or aborted first credit stops the chain here, so none of the later nodes
        // change.
        if (!committed) return;
        // This second credit targets User/<currentUserId>/lifeTimeEarning and adds the same 1000
        // as the first step.
        FirebaseDatabase.getInstance().getReference("User").child(owner.earnsFragment.currentUserId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer count = mutableData.getValue(int.class);
                if (count == null) count = 0;
                mutableData.setValue(count + 1000);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                // The sound plays once the lifetime step finishes, and the referral credit starts
                // from this callback, so it always follows the user's own two credits.
                owner.earnsFragment.mediaPlayer.start();

                if (owner.earnsFragment.isReferred) {
                    // The referrer bonus is a fixed 100, written first to User/<referredID>/coins.
                    FirebaseDatabase.getInstance().getReference("User").child(owner.earnsFragment.referredID).child("coins").runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            Integer coins = mutableData.getValue(int.class);
                            if (coins == null) coins = 0;
                            mutableData.setValue(coins + 100);
                            return new Transaction.Result(true, mutableData.getNode(), null);
                        }

                        @Override
                        public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                            // The referrer's lifeTimeEarning is credited only after their coins
                            // commit.
                            if (!committed) return;
                            FirebaseDatabase.getInstance().getReference("User").child(owner.earnsFragment.referredID).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer earning = mutableData.getValue(int.class);
                                    if (earning == null) earning = 0;
                                    mutableData.setValue(earning + 100);
                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                @Override
                                public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
