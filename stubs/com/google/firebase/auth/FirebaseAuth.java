// Stand-in for Firebase Auth: accounts kept in memory in the app's process; f is the signed-in user.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser a() {
        return f;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }
}
