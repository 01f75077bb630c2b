/*
 * Adds 5 coins in a Realtime Database transaction on the node the caller targets. Once it commits,
 * it chains a +5 onto User/<userId>/lifeTimeEarning and plays clickSound. For referred users it
 * then gives the referrer +1 coin and, after that commits, +1 lifeTimeEarning. Every later step is
 * started from the previous one's onComplete, and the user and referrer ids are taken from the F3
 * instance when each step runs.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.F3;

public class ThirdEarnReward implements Transaction.Handler {

    /**
     * The F3 instance providing userId, clickSound, isReferred and referredBy to the chain.
     */
    public final F3 earn;

    public ThirdEarnReward(F3 earnTierThree){
        this.earn = earnTierThree;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // A missing counter counts as 0, so the first award stores 5; the handler is safe to rerun
        // on retries because it only reads the data it is given.
        Integer coin = mutableData.getValue(int.class);
        if (coin == null) coin = 0;
        coin += 5;
        mutableData.setValue(coin);
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
        // An uncommitted coin update ends the chain before any lifetime or referral change.
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User").child(earn.userId)
                .child("lifeTimeEarning")
                .runTransaction(new Transaction.Handler() {

            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // This local earn exists only in doTransaction; outside it, earn still names the
                // F3 field.
                Integer earn = mutableData.getValue(int.class);
                if (earn == null) earn = 0;
                earn += 5;
                mutableData.setValue(earn);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {

                // The sound is not tied to whether the lifetime update committed.
                earn.clickSound.start();
                // The referrer gets a coin as well
                if (earn.isReferred){

                    // Here earn is the F3 field, because the local of the same name is scoped to
                    // doTransaction.
                    FirebaseDatabase.getInstance().getReference("User").child(earn.referredBy).child("coins")
                            .runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            Integer coin = mutableData.getValue(int.class);
                            if (coin == null) coin = 0;
                            // The referrer gets 1 coin for the 5 given to the user.
                            coin += 1;
                            mutableData.setValue(coin);
                            return new Transaction.Result(true, mutableData.getNode(), null);
                        }

                        @Override
                        public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                            // The referrer's lifetime total is raised only after their coins
                            // changed.
                            if (!committed) return;

                            FirebaseDatabase.getInstance().getReference("User").child(earn.referredBy).
                                    child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                                        @Override
                                        public Transaction.Result doTransaction(MutableData mutableData) {
                                            Integer earn = mutableData.getValue(int.class);
                                            if (earn == null) earn = 0;
                                            earn += 1;
                                            mutableData.setValue(earn);

                                            return new Transaction.Result(true, mutableData.getNode(), null);
                                        }

                                        // Nothing is done with the outcome of the final
                                        // transaction.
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
