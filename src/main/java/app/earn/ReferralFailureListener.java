package app.earn;

import android.widget.Toast;

import app.download.AppUtils;
import app.earn.GoogleSignInListener.SignInCreationFlow;
import com.google.android.gms.tasks.OnFailureListener;

public class ReferralFailureListener implements OnFailureListener {
    public final SignInCreationFlow owner;
    public ReferralFailureListener(SignInCreationFlow o) { this.owner = o; }

    @Override
    public void onFailure(Exception e) {
        owner.outer2.outer1.outer0.activity.rewardLinkDialog.dismiss();
        Toast.makeText(owner.outer2.outer1.outer0.activity,
                AppUtils.newBuilder("Failure: ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
