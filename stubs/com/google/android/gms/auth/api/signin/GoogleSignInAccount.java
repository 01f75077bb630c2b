// Stand-in for Google Sign-In's GoogleSignInAccount: c_4 is the id token, d the e-mail address, e the display name.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    public final String idToken;
    public final String email;
    public final String displayName;

    public GoogleSignInAccount(String idToken, String email, String displayName) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
    }
}
