// Stand-in for Google Sign-In's GoogleSignInClient (obfuscated name): b() is the sign-in screen's Intent, an ordinary
// Intent with action "com.google.android.gms.auth.GOOGLE_SIGN_IN" (see a.a.a.a.a_2 for its result).
package c.f.b.c.c.a.d;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {

    public a_2(Activity activity, GoogleSignInOptions options) {
    }

    /** getSignInIntent */
    public Intent b() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
