/*
 * Credits a daily bonus through a chain of Realtime Database transactions. Each step starts only
 * from the previous step's onComplete. This handler adds the bonus to whatever node the caller
 * runs it on. Once that commits, the same bonus goes onto User/<userId>/lifeTimeEarning and the
 * coin sound plays. If the user was referred, a tenth of the bonus is then added to the referrer's
 * coins, and after that commits, to the referrer's lifeTimeEarning. The user and referrer ids come
 * from buttonSetup.activity.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.Earnings.ButtonSetup;

public class EveryDayGiftReward implements Transaction.Handler {

    /**
     * Supplies activity.userId, referred, referredBy and coinSound, which the later steps read
     * when they run, not when this handler is built.
     */
    public final ButtonSetup buttonSetup;
    /**
     * Added in full to the user's counters. The referrer gets bonus / 10 with integer division, so
     * a bonus of 25 gives 2 and any bonus below 10 gives 0.
     */
    public final int bonus;

    public EveryDayGiftReward(ButtonSetup buttonSetup, int bonus) {

        this.buttonSetup = buttonSetup;
        this.bonus = bonus;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        // A missing node reads as null and counts from 0, so a user with no stored counter still
        // receives the bonus. The handler may run several times against fresh server data, so it
        // only computes from the value it is given.
        Integer total = mutableData.getValue(int.class);
        if (total == null) total = 0;
        total += bonus;
        mutableData.setValue(total);
        return new Transaction.Result(true, mutableData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
        // If this transaction was aborted or failed, the chain stops, so lifeTimeEarning is raised
        // only after the coins actually changed.
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User").child(buttonSetup.activity.userId)
                .child("lifeTimeEarning")
                .runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Integer total = mutableData.getValue(int.class);
                if (total == null) total = 0;
                total += bonus;
                mutableData.setValue(total);
                return new Transaction.Result(true, mutableData.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                // This runs whether or not the lifetime transaction committed, because committed
                // is not checked here.
                buttonSetup.activity.coinSound.start();
                // The referrer gets a tenth of the bonus as well
                if (buttonSetup.activity.referred) {

                    // referredBy is used directly as the key of the referrer's User node.
                    FirebaseDatabase.getInstance().getReference("User")
                            .child(buttonSetup.activity.referredBy).child("coins")
                            .runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            Integer coin = mutableData.getValue(int.class);
                            if (coin == null) coin = 0;
                            // With bonus 50 the referrer gets 5; with bonus 5 the referrer gets 0
                            // but the transaction still commits.
                            coin += (bonus / 10);
                            mutableData.setValue(coin);

                            return new Transaction.Result(true, mutableData.getNode(), null);
                        }

                        @Override
                        public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                            // The referrer's lifetime total is raised only after their coins were
                            // committed.
                            if (!committed) return;
                            FirebaseDatabase.getInstance().getReference("User")
                                    .child(buttonSetup.activity.referredBy)
                                    .child("lifeTimeEarning")
                                    .
                                            runTransaction(new Transaction.Handler() {
                                @Override
                                public Transaction.Result doTransaction(MutableData mutableData) {
                                    Integer earn = mutableData.getValue(int.class);
                                    if (earn == null) earn = 0;
                                    earn += (bonus / 10);
                                    mutableData.setValue(earn);

                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                }

                                // The outcome of the final step is ignored.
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
