// Stand-in for Firebase Auth's AuthCredential (a type the code never names).
package com.google.firebase.auth;

public abstract class AuthCredential {
}
