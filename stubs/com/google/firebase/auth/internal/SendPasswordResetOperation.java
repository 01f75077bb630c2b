// Stand-in for Firebase Auth's send-password-reset-email operation: succeeds for a known address.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.ActionCodeSettings;

public class SendPasswordResetOperation extends AuthOperation {

    private final String email;

    public SendPasswordResetOperation(String email, ActionCodeSettings settings, String tenantId, String name) {
        this.email = email;
    }

    @Override
    Object run(AuthBackend backend) throws Exception {
        backend.sendPasswordReset(email);
        return null;
    }
}
