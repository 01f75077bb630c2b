// Stand-in for Firebase Auth's FirebaseUser: the signed-in account.
package com.google.firebase.auth;

public abstract class FirebaseUser {

    public abstract String getUid();
}
