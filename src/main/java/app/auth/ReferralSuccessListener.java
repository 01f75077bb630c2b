package app.auth;

import android.content.Intent;

import c.f.b.c.m.f_2;

import com.galmenia.smartearn.MainActivity;

public class ReferralSuccessListener implements f_2<Void> {

    public final GoogleSignInCallback callback;

    public ReferralSuccessListener(GoogleSignInCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void aVoid) {
        callback.loginFragment.progressDialog.dismiss();
        callback.loginFragment.startActivity(new Intent(callback.loginFragment.getActivity(),
                MainActivity.class));
        callback.loginFragment.getActivity().finish();
    }
}
