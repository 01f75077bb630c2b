// Stand-in for Google Sign-In's GoogleSignInAccount: c_4 is the id token, d the e-mail address, e the display name.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    public final String c_4;
    public final String d;
    public final String e;

    public GoogleSignInAccount(String idToken, String email, String displayName) {
        c_4 = idToken;
        d = email;
        e = displayName;
    }
}
