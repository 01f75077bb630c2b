// Stand-in for Firebase Auth's send-password-reset-email operation (obfuscated name): succeeds for a known address.
package c.f.c.k.p.a;

import com.google.firebase.auth.ActionCodeSettings;

public class f0 extends a1 {

    private final String email;

    public f0(String email, ActionCodeSettings settings, String tenantId, String name) {
        this.email = email;
    }

    @Override
    Object run(h_2 backend) throws Exception {
        backend.sendPasswordReset(email);
        return null;
    }
}
