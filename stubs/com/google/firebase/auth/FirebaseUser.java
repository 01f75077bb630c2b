// Stand-in for Firebase Auth's FirebaseUser: the signed-in account.
package com.google.firebase.auth;

public abstract class FirebaseUser {

    public abstract String getUid();

    /** The user's id, as the obfuscated member name gives it. */
    public String h() {
        return getUid();
    }
}
