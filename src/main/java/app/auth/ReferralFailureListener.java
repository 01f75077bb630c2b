/*
 * Ends the new-account sign-in when writing the ReferralEarnings node fails: it closes the
 * progress dialog and shows the error message, leaving the user on the login screen.
 */
package app.auth;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class ReferralFailureListener implements OnFailureListener {

    public final GoogleSignInCallback callback;

    public ReferralFailureListener(GoogleSignInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {

        callback.loginFragment.progressDialog.dismiss();
        // The toast is shown only while the fragment is still attached to an activity.
        if (callback.loginFragment.getActivity() != null) {
            Toast.makeText(callback.loginFragment.getActivity(), "Failure: " +
                    e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
