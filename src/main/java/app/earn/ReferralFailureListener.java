/*
 * Failure path for the ReferralEarnings write in SignInCreationFlow. It dismisses the sign-in
 * dialog and shows "Failure: " followed by the exception message, which reads "Failure: null" when
 * there is no message; no referrer reward follows.
 */
package app.earn;

import android.widget.Toast;

import app.download.AppUtils;
import app.earn.GoogleSignInListener.SignInCreationFlow;
import com.google.android.gms.tasks.OnFailureListener;

public class ReferralFailureListener implements OnFailureListener {
    public final SignInCreationFlow owner;
    public ReferralFailureListener(SignInCreationFlow owner) { this.owner = owner; }

    @Override
    public void onFailure(Exception e) {
        owner.userCheck.authListener.signInListener.activity.rewardLinkDialog.dismiss();
        Toast.makeText(owner.userCheck.authListener.signInListener.activity,
                AppUtils.newBuilder("Failure: ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
