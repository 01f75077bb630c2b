/*
 * Pays a surprise gift into Firebase Realtime Database through transactions nested in each other's
 * completion callbacks. This handler adds amount to the node it is run on. When that commits, it
 * adds amount to User/<gift.userId>/lifeTimeEarning. After the lifetime write completes it plays
 * the gift's player and, for a referred user, credits the referrer with amount/10 on coins and
 * then, if that commits, on lifeTimeEarning. owner.gift supplies every id, flag and the player.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.Gift2CollectTask;

/**
 * The flow has no ad and no preference reset; the sound and referral follow the lifetime write.
 */
public class SurpriseGiftTwoTask implements Transaction.Handler {

    /**
     * Its gift field provides userId, referred, referredBy and player.
     */
    public final Gift2CollectTask owner;
    /**
     * The referrer's share comes from integer division: 70 gives 7 and 6 gives 0.
     */
    public final int amount;

    public SurpriseGiftTwoTask(Gift2CollectTask owner, int amount) {

        this.owner = owner;

        this.amount = amount;
    }

    /**
     * Firebase may repeat this with a newer value when writes clash, so only mutableData feeds the
     * sum.
     */
    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Integer coins = mutableData.getValue(int.class);
        // A missing node is read as null and treated as 0.
        if (coins == null) coins = 0;
        coins += amount;
        mutableData.setValue(coins);
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
        // If the gift credit did not commit, the chain ends without lifetime credit, sound or
        // referral.
        if (!committed) return;

        // The lifetime total rises by the same amount, started only after the balance commit.
        FirebaseDatabase.getInstance().getReference("User").child(owner.gift.userId).child("lifeTimeEarning")
                .runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Integer coins = mutableData.getValue(int.class);
                        if (coins == null) coins = 0;
                        coins += amount;
                        mutableData.setValue(coins);
                        return new Transaction.Result(true, mutableData.getNode(), null);
                    }

                    // Runs when the lifetime write finishes, committed or not.
                    @Override
                    public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                        owner.gift.player.start();

                        //Reward Referrer
                        if (owner.gift.referred){
                            // The referrer is credited only after both of the user's writes have
                            // completed.
                            FirebaseDatabase.getInstance().getReference("User").child(owner.gift.referredBy)
                                    .child("coins").runTransaction(new Transaction.Handler() {
                                        @Override
                                        public Transaction.Result doTransaction(MutableData mutableData) {
                                            Integer coins = mutableData.getValue(int.class);
                                            if (coins == null) coins = 0;
                                            // For example, amount 33 adds 3 coins to the referrer.
                                            coins += amount/10;
                                            mutableData.setValue(coins);
                                            return new Transaction.Result(true, mutableData.getNode(), null);
                                        }

                                        @Override
                                        public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                                            // The referrer's lifetime credit runs only if their
                                            // coin credit committed.
                                            if (!committed) return;

                                            FirebaseDatabase.getInstance().getReference("User").child(owner.gift.referredBy).child("lifeTimeEarning")
                                                    .runTransaction(new Transaction.Handler() {
                                                        @Override
                                                        public Transaction.Result doTransaction(MutableData mutableData) {
                                                            Integer coins = mutableData.getValue(int.class);
                                                            if (coins == null) coins = 0;
                                                            // The same share as the coin credit keeps both
                                                            // referrer totals moving together.
                                                            coins += amount/10;
                                                            mutableData.setValue(coins);
                                                            return new Transaction.Result(true, mutableData.getNode(), null);
                                                        }

                                                        // No step follows the final transaction.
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
