// Stand-in for Firebase Auth's backend operation (obfuscated name): run by h_2.b(..).
package c.f.c.k.p.a;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.FirebaseApp;

public abstract class a1 {

    FirebaseApp app;
    FirebaseAuth.d_2 callback;

    public a1 setFirebaseApp(FirebaseApp app) {
        this.app = app;
        return this;
    }

    public a1 setCallback(FirebaseAuth.d_2 callback) {
        this.callback = callback;
        return this;
    }

    /** Does the work on the accounts; the task's result. */
    abstract Object run(h_2 backend) throws Exception;
}
