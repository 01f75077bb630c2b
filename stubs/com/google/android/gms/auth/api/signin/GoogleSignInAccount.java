// Stand-in for Google Sign-In's GoogleSignInAccount: idToken, email and displayName.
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
