/*
 * Runs after the new user's friend record is written. It rewards the referrer by starting a
 * transaction on User/<referralCode>/coins, where LifeTimeUpdater adds 25 coins and then 25 to
 * lifeTimeEarning.
 */
package app.earn;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;

public class CoinsUpdateListener implements OnSuccessListener {
    public final CommissionListener owner;

    public CoinsUpdateListener(CommissionListener owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object result) {
        FirebaseDatabase.getInstance().getReference("User")
                .child(owner.owner.userCheck.authListener.signInListener.activity.referralCode)
                .child("coins").runTransaction(new LifeTimeUpdater(this));
    }
}
