// Stand-in for Firebase Auth: accounts kept in memory in the app's process (see c.f.c.k.p.a.h_2); f is the signed-in
// user. A Google credential signs in the account of the address that the last Google sign-in gave for its id token.
package com.google.firebase.auth;

import a.a.a.a.a_2;

import android.content.Context;

import c.f.b.c.m.e0;
import c.f.b.c.m.i_2;
import c.f.c.k.n;
import c.f.c.k.p.a.h_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    public c.f.c.d_2 a_5;
    public final h_2 e = new h_2();
    public FirebaseUser f;
    public String h;

    /** Signs in the user an operation of e reports. */
    public class d_2 {
        public d_2() {
        }

        public void a(FirebaseUser user) {
            f = user;
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null || instance.a_5 != c.f.c.d_2.f()) {
            instance = new FirebaseAuth();
            instance.a_5 = c.f.c.d_2.f();
        }
        return instance;
    }

    public FirebaseUser a() {
        return f;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /** fetchSignInMethodsForEmail: none for an unknown address; fails for a badly formatted one. */
    public i_2<n> a(String email) {
        e0<n> task = new e0<>();
        try {
            List<String> methods = e.methods(email);
            task.setResult(() -> methods);
        } catch (Exception failure) {
            task.setException(failure);
        }
        return task;
    }

    /** createUserWithEmailAndPassword: makes the account and signs it in; fails for an address in use. */
    public i_2<AuthResult> a(String email, String password) {
        e0<AuthResult> task = new e0<>();
        try {
            f = e.create(email, password);
            task.setResult(new AuthResult() {
            });
        } catch (Exception failure) {
            task.setException(failure);
        }
        return task;
    }

    /** signInWithCredential: signs in (making the account if new). */
    public i_2<AuthResult> a(AuthCredential credential) {
        String idToken = ((GoogleAuthCredential) credential).idToken;
        GoogleSignInAccount account = a_2.a((Context) null);
        String email = account != null && idToken != null && idToken.equals(account.c_4) ? account.d : null;
        f = e.google(email, idToken);
        e0<AuthResult> task = new e0<>();
        task.setResult(new AuthResult() {
        });
        return task;
    }
}
