/*
 * Pays a game reward as a chain of Firebase Realtime Database transactions. This handler adds 100
 * to whatever node it is run on, and once that commits it adds 100 to
 * User/<userId>/lifeTimeEarning of the owning GamesFragment's player. If the fragment marks the
 * player as referred, the chain goes on to add 10 to the referrer's coins and, after that commits,
 * 10 to the referrer's lifeTimeEarning. Each step starts only from the previous step's onComplete,
 * so the order is fixed and each step commits on its own rather than as one update.
 */
package app.auth;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public class GameRewardHandler implements Transaction.Handler {
    /**
     * Fragment whose userId, isReferred and referrerId steer every step; they are read when each
     * step starts.
     */
    public final GamesFragment owner;

    public GameRewardHandler(GamesFragment owner) {
        this.owner = owner;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // A node that does not exist yet reads as null, so a first reward starts from 0 and writes
        // 100.
        Integer coins = mutableData.getValue(int.class);
        if (coins == null) coins = 0;
        mutableData.setValue(coins + 100);
        // Returning success asks Firebase to commit; if the node changed meanwhile, Firebase runs
        // doTransaction again on the new value, so a balance of 40 that became 60 elsewhere ends
        // at 160.
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
        // Lifetime earnings are only raised after the coin credit committed; an aborted or failed
        // transaction ends the chain here.
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User").child(owner.userId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer lifetime = mutableData.getValue(int.class);
                if (lifetime == null) lifetime = 0;
                mutableData.setValue(lifetime + 100);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                // Goes on to the referrer whenever owner.isReferred is true, whether or not the
                // lifetime update committed.
                if (owner.isReferred) {
                    FirebaseDatabase.getInstance().getReference("User").child(owner.referrerId).child("coins").runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            Integer coins = mutableData.getValue(int.class);
                            if (coins == null) coins = 0;
                            // The referrer's share is a fixed 10 coins, a tenth of the player's
                            // 100.
                            mutableData.setValue(coins + 10);
                            return new Transaction.Result(true, mutableData.getNode(), null);
                        }

                        @Override
                        public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                            // The referrer's lifetime total is only raised once their coin credit
                            // committed.
                            if (!committed) return;
                            FirebaseDatabase.getInstance().getReference("User").child(owner.referrerId).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer earning = mutableData.getValue(int.class);
                                    if (earning == null) earning = 0;
                                    mutableData.setValue(earning + 10);
                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                // Last step of the chain; nothing follows it.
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
