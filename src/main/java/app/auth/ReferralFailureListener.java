package app.auth;

import android.widget.Toast;

import c.f.b.c.m.e_2;

public class ReferralFailureListener implements e_2 {

    public final GoogleSignInCallback callback;

    public ReferralFailureListener(GoogleSignInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Exception e) {

        callback.loginFragment.progressDialog.dismiss();
        if (callback.loginFragment.getActivity() != null) {
            Toast.makeText(callback.loginFragment.getActivity(), "Failure: " +
                    e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
