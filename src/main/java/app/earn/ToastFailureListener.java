/*
 * Failure callback for a Play services task that shows "Failure: " plus the exception message as a
 * short toast on the registering activity, reached through the owner chain.
 */
package app.earn;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class ToastFailureListener implements OnFailureListener {
    public final ReferralSuccessListener owner;

    public ToastFailureListener(ReferralSuccessListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception failureException) {
        Toast.makeText(owner.owner.registerListener.owner.activity, "Failure: " + failureException.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
