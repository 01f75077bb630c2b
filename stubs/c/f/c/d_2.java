// Stand-in for FirebaseApp (obfuscated name): initialising keeps the application context; its options carry the
// API key placeholder. The database and auth of an app live as long as it, as they do in the app's process.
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

    /** initializeApp: one app per application, i.e. per process; a new process starts with a new app. */
    public static synchronized d_2 a(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.a_5 != application) {
            instance = new FirebaseApp();
            instance.a_5 = application;
        }
        return instance;
    }

    /** The app, or null before initializeApp. */
    public static d_2 f() {
        return instance;
    }

    public void a() {
    }
}
