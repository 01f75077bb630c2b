// Stand-in for Firebase Auth's sign-in-with-email-and-password operation: the callback signs the
// account in.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public class SignInWithEmailOperation extends AuthOperation {

    private final String email;
    private final String password;

    public SignInWithEmailOperation(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    Object run(AuthBackend backend) throws Exception {
        zzn user = backend.signIn(email, password);
        if (callback != null) {
            callback.onSignedIn(user);
        }
        return new AuthResult() {
        };
    }
}
