/*
 * Runs once the ReferralEarnings write from ReferralSuccessListener succeeds. It shows "Created"
 * and starts a transaction on the coins of the user keyed by the activity's referralCode, handled
 * by LifeTimeEarningListener.
 */
package app.earn;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;

public class UserCreatedListener implements OnSuccessListener {
    public final ReferralSuccessListener owner;
    public UserCreatedListener(ReferralSuccessListener owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object result) {
        Toast.makeText(owner.owner.registerListener.owner.activity, "Created", Toast.LENGTH_SHORT).show();
        FirebaseDatabase.getInstance().getReference("User").child(owner.owner.registerListener.owner.activity.referralCode)
                .child("coins").runTransaction(new LifeTimeEarningListener(this));
    }
}
