package app.auth;

import android.widget.Toast;

import androidx.annotation.NonNull;

import c.f.b.c.m.e_2;

public class GoogleSignInFailureListener implements e_2 {
    public final RegisterFragment host;

    public GoogleSignInFailureListener(RegisterFragment host) {
        this.host = host;
    }

    @Override
    public void a(@NonNull Exception e) {
        host.progressDialog.dismiss();
        if (host.getActivity() != null) {
            Toast.makeText(host.getActivity(), "Failure: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
