/*
 * Firebase transaction handler that adds 275 to the integer at whichever database reference it is
 * run on. Only after that commits does it start a second transaction adding 275 to
 * User/<referralCode>/lifeTimeEarning. The referral code is reached through the owner chain back
 * to the registering activity, so the two credits happen in that order.
 */
package app.earn;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public class LifeTimeEarningListener implements Transaction.Handler {
    public final UserCreatedListener owner;

    public LifeTimeEarningListener(UserCreatedListener owner) {
        this.owner = owner;
    }

    // Adds 250 + 25 to the stored value
    @Override
    public Transaction.Result doTransaction(MutableData currentData) {
        // Firebase may call doTransaction several times with fresher data if another client wrote
        // first, so the sum is always recomputed from currentData.
        Integer lifeTimeEarning = currentData.getValue(int.class);
        // A missing node reads as null and counts as zero, so the first credit stores 0 + 250 + 25
        // = 275; an existing 100 becomes 375.
        if (lifeTimeEarning == null) lifeTimeEarning = 0;
        lifeTimeEarning = lifeTimeEarning + 250 + 25;
        currentData.setValue(lifeTimeEarning);
        return new Transaction.Result(true, currentData.getNode(), null);
    }

    // Once done, credits the same amount to the referrer's lifetime earnings
    @Override
    public void onComplete(DatabaseError databaseError, boolean isCompleted,
                  DataSnapshot
                          dataSnapshot) {
        // isCompleted is false when the transaction aborted or failed to commit; then the
        // referrer's total is left unchanged.
        if (!isCompleted) return;
        FirebaseDatabase.getInstance().getReference("User").child(owner.owner.owner.registerListener.owner.activity.referralCode).child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                // Same rule as above: a referrer with no stored value ends at 275, one at 550 ends
                // at 825.
                Integer lifeTimeEarning = currentData.getValue(int.class);
                if (lifeTimeEarning == null) lifeTimeEarning = 0;
                lifeTimeEarning = lifeTimeEarning + 250 + 25;
                currentData.setValue(lifeTimeEarning);
                return new Transaction.Result(true, currentData.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean isCompleted,
                          DataSnapshot
                                  dataSnapshot) {

            }
        });
    }
}
