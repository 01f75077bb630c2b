// Stand-in for FirebaseApp (obfuscated name): initialising keeps the application context; its options carry the
// API key placeholder.
package c.f.c;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public class d_2 {

    private static d_2 instance;

    public Context a_5;
    public final FirebaseOptions c_4 = new FirebaseOptions("YOUR_FIREBASE_API_KEY");

    protected d_2() {
    }

    /** initializeApp */
    public static d_2 a(Context context) {
        synchronized (d_2.class) {
            if (instance == null) {
                instance = new FirebaseApp();
            }
        }
        instance.a_5 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    /** The app, or null before initializeApp. */
    public static d_2 f() {
        return instance;
    }

    public void a() {
    }
}
