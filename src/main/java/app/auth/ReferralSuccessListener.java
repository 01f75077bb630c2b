/*
 * Ends the new-account sign-in after the ReferralEarnings node is written, by closing the dialog
 * and moving from the login activity to MainActivity.
 */
package app.auth;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

import com.galmenia.smartearn.MainActivity;

public class ReferralSuccessListener implements OnSuccessListener<Void> {

    public final GoogleSignInCallback callback;

    public ReferralSuccessListener(GoogleSignInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void aVoid) {
        callback.loginFragment.progressDialog.dismiss();
        callback.loginFragment.startActivity(new Intent(callback.loginFragment.getActivity(),
                MainActivity.class));
        // getActivity() is used here without a null check, so the fragment must still be attached
        // when the write succeeds.
        callback.loginFragment.getActivity().finish();
    }
}
