/*
 * Credits a wheel-spin reward through a chain of up to four database transactions, each started
 * from the previous one's onComplete. The node this handler is run on gains bonus, then
 * User/<userId>/lifeTimeEarning gains bonus, and for a referred user the referrer's coins and
 * lifeTimeEarning each gain bonus / 10. Every step is its own transaction, so a failure partway
 * leaves the earlier credits in place. All inputs come from the SpinToWheel instance and the bonus
 * fixed at construction.
 */
package app.earn;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import com.galmenia.smartearn.SpinToWheel;

public class SpinRewardTransaction implements Transaction.Handler {
    public final SpinToWheel wheel;
    /**
     * Because bonus is final, every step of the chain, including the referrer's share, uses the
     * same amount.
     */
    public final int bonus;

    public SpinRewardTransaction(SpinToWheel wheel, int bonus) {
        this.wheel = wheel;
        this.bonus = bonus;
    }

    @Override
    public Transaction.Result doTransaction(MutableData currentData) {
        // A missing node reads as null and starts from 0; e.g. 120 stored and bonus 30 writes 150.
        // The database may call this again with fresh data if the node changed in the meantime.
        Integer earnings = currentData.getValue(int.class);
        if (earnings == null) earnings = 0;

        // Add the spin reward
        int afterEarning = earnings + bonus;
        currentData.setValue(afterEarning);
        return new Transaction.Result(true, currentData.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
        // If the spin credit did not commit, the whole chain stops, so no lifetime or referrer
        // credit is made.
        if (!committed) return;
        // Update lifetime earnings after the first transaction
        FirebaseDatabase.getInstance().getReference("User").child(wheel.userId).child("lifeTimeEarning")
                .runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData currentData) {
                        // The same null-as-zero rule applies here; e.g. lifetime 1000 plus bonus
                        // 30 writes 1030.
                        Integer earnings = currentData.getValue(int.class);
                        if (earnings == null) earnings = 0;

                        // Calculate and set new lifetime earnings
                        int afterEarning = earnings + bonus;
                        currentData.setValue(afterEarning);
                        return new Transaction.Result(true, currentData.getNode(), null);
                    }

                    @Override
                    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {

                        // The sound plays once the lifetime update completes, even if it did not
                        // commit, and before any referrer credit.
                        wheel.spinSound.start();

                        // Give the referring user a tenth of the reward
                        if (wheel.isReferredUser) {
                            //transactions to update coins for REFERRALS
                            FirebaseDatabase.getInstance().getReference("User").child(wheel.referredBy).child("coins")
                                    .runTransaction(new Transaction.Handler() {
                                        @Override
                                        public Transaction.Result doTransaction(MutableData currentData) {
                                            Integer earnings = currentData.getValue(int.class);
                                            if (earnings == null) earnings = 0;

                                            // Calculate and set the referrer's new coins
                                            int afterEarning = earnings + (bonus / 10);
                                            // Integer division rounds down: bonus 30 gives 3,
                                            // while bonus 9 gives 0 and leaves the value
                                            // unchanged.
                                            currentData.setValue(afterEarning);
                                            return new Transaction.Result(true, currentData.getNode(), null);
                                        }

                                        @Override
                                        public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                                            // The referrer's lifetime earnings are only raised
                                            // when their coin credit committed.
                                            if (!committed) return;
                                            FirebaseDatabase.getInstance().getReference("User").child(wheel.referredBy).child("lifeTimeEarning")
                                                    .runTransaction(new Transaction.Handler() {

                                                        @Override
                                                        public Transaction.Result doTransaction(MutableData currentData) {
                                                            Integer earnings = currentData.getValue(int.class);
                                                            if (earnings == null) earnings = 0;

                                                            // Calculate and set the referrer's new lifetime earnings
                                                            int afterEarning = earnings + (bonus / 10);
                                                            currentData.setValue(afterEarning);
                                                            return new Transaction.Result(true, currentData.getNode(), null);
                                                        }

                                                        // The chain ends here, and the result of this last
                                                        // transaction is not checked.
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
