// Stand-in for Firebase Auth's GoogleAuthCredential: a Google sign-in's id token.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {

    final String idToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
