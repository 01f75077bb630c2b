// Stand-in for Firebase Auth's sign-in-with-email-and-password operation (obfuscated name): the callback signs the
// account in.
package c.f.c.k.p.a;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzn;

public class j0 extends a1 {

    private final String email;
    private final String password;

    public j0(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    Object run(h_2 backend) throws Exception {
        zzn user = backend.signIn(email, password);
        if (callback != null) {
            callback.onSignedIn(user);
        }
        return new AuthResult() {
        };
    }
}
