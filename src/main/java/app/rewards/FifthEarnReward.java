/*
 * Pays the F5 screen's fixed reward of 5 coins as chained Firebase transactions: 5 onto the node
 * this handler runs on, then, after that commits, 5 onto User/<userId>/lifeTimeEarning. When that
 * finishes, the owner's soundPlayer plays, and a referred user's referrer gets 1 coin on
 * User/<referredBy>/coins and, once that commits, 1 more on their lifeTimeEarning. Each step
 * starts from the previous one's onComplete, so the order is fixed and each step commits on its
 * own.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.F5;

public class FifthEarnReward implements Transaction.Handler {

    /**
     * Screen supplying userId, referred, referredBy and soundPlayer.
     */
    public final F5 owner;

    public FifthEarnReward(F5 owner) {
        this.owner = owner;
    }


    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // A node that does not exist yet reads as null and counts as 0, so a first reward writes
        // 5; a balance of 40 becomes 45.
        Integer coins = mutableData.getValue(int.class);
        if (coins == null) coins = 0;
        coins += 5;
        mutableData.setValue(coins);
        // Success asks Firebase to commit; on a concurrent change it reruns this with the new
        // value, so the 5 lands on the latest balance.
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
        // If the coin credit did not commit, no lifetime update, sound or referrer payment
        // follows.
        if (!committed) return;

        FirebaseDatabase.getInstance().getReference("User").child(owner.userId).child("lifeTimeEarning")
                .runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Integer coins = mutableData.getValue(int.class);
                        if (coins == null) coins = 0;
                        coins += 5;
                        mutableData.setValue(coins);
                        return new Transaction.Result(true, mutableData.getNode(), null);
                    }

                    @Override
                    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                        // The sound plays once the lifetime transaction completes, whether or not
                        // it committed.
                        owner.soundPlayer.start();
                        //Reward Referrer
                        if (owner.referred){

                            // The referrer's share is a fixed 1 coin, a fifth of the user's 5.
                            FirebaseDatabase.getInstance().getReference("User").child(owner.referredBy).child("coins")
                                    .runTransaction(new Transaction.Handler() {
                                        @Override
                                        public Transaction.Result doTransaction(MutableData mutableData) {
                                            Integer coins = mutableData.getValue(int.class);
                                            if (coins == null) coins = 0;
                                            coins += 1;
                                            mutableData.setValue(coins);
                                            return new Transaction.Result(true, mutableData.getNode(), null);
                                        }

                                        @Override
                                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                                            // The referrer's lifetime total is only raised once
                                            // their coin credit committed.
                                            if (!committed) return;

                                            FirebaseDatabase.getInstance().getReference("User").child(owner.referredBy).child("lifeTimeEarning")
                                                    .runTransaction(new Transaction.Handler() {
                                                        @Override
                                                        public Transaction.Result doTransaction(MutableData mutableData) {
                                                            Integer coins = mutableData.getValue(int.class);
                                                            if (coins == null) coins = 0;
                                                            coins += 1;
                                                            mutableData.setValue(coins);
                                                            return new Transaction.Result(true, mutableData.getNode(), null);
                                                        }

                                                        // Last step of the chain; nothing follows it.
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
