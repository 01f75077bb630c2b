// Stand-in for Firebase Auth's backend operation: run by AuthBackend.execute(..).
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.FirebaseApp;

public abstract class AuthOperation {

    FirebaseApp app;
    FirebaseAuth.SignedInCallback callback;

    public AuthOperation setFirebaseApp(FirebaseApp app) {
        this.app = app;
        return this;
    }

    public AuthOperation setCallback(FirebaseAuth.SignedInCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Does the work on the accounts; the task's result. */
    abstract Object run(AuthBackend backend) throws Exception;
}
