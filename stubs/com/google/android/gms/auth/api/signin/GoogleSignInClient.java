// Stand-in for Google Sign-In's GoogleSignInClient: getSignInIntent() is the sign-in screen's Intent, an ordinary
// Intent with action "com.google.android.gms.auth.GOOGLE_SIGN_IN" (see GoogleSignIn for its result).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;


public class GoogleSignInClient {

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
    }

    public Intent getSignInIntent() {
        // Options are ignored; the library's intent carries them.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
