package app.earn;

import android.widget.Toast;

import app.download.AppUtils;
import app.earn.GoogleSignInListener.SignInCreationFlow;
import c.f.b.c.m.e_2;

public class ReferralFailureListener implements e_2 {
    public final SignInCreationFlow owner;
    public ReferralFailureListener(SignInCreationFlow o) { this.owner = o; }

    @Override
    public void a(Exception e) {
        owner.outer2.outer1.outer0.activity.rewardLinkDialog.dismiss();
        Toast.makeText(owner.outer2.outer1.outer0.activity,
                AppUtils.newBuilder("Failure: ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
