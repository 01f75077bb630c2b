// Stand-in for Firebase Auth: accounts kept in memory in the app's process (see internal.AuthBackend); currentUser is the signed-in
// user. A Google credential signs in the account of the address that the last Google sign-in gave for its id token.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import android.content.Context;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.AuthBackend;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    public FirebaseApp app;
    public final AuthBackend authApi = new AuthBackend();
    /**
     * Held in memory only; Firebase keeps the signed-in user across restarts.
     */
    public FirebaseUser currentUser;
    public String tenantId;

    /** Signs in the user an operation of authApi reports. */
    public class SignedInCallback {
        public SignedInCallback() {
        }

        public void onSignedIn(FirebaseUser user) {
            currentUser = user;
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null || instance.app != FirebaseApp.getInstance()) {
            instance = new FirebaseAuth();
            instance.app = FirebaseApp.getInstance();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** None for an unknown address; fails for a badly formatted one. */
    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        TaskImpl<SignInMethodQueryResult> task = new TaskImpl<>();
        try {
            List<String> methods = authApi.methods(email);
            task.setResult(() -> methods);
        } catch (Exception failure) {
            task.setException(failure);
        }
        return task;
    }

    /** Makes the account and signs it in; fails for an address in use. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        TaskImpl<AuthResult> task = new TaskImpl<>();
        try {
            // Any password is accepted; Firebase rejects ones shorter than six characters.
            currentUser = authApi.create(email, password);
            task.setResult(new AuthResult() {
            });
        } catch (Exception failure) {
            // Plain Exception; Firebase throws typed ones such as
            // FirebaseAuthUserCollisionException.
            task.setException(failure);
        }
        return task;
    }

    /** Signs in (making the account if new). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String idToken = ((GoogleAuthCredential) credential).idToken;
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount((Context) null);
        String email = account != null && idToken != null && idToken.equals(account.idToken) ? account.email : null;
        // The token is not verified, so this never fails; Firebase checks it with Google.
        currentUser = authApi.google(email, idToken);
        TaskImpl<AuthResult> task = new TaskImpl<>();
        task.setResult(new AuthResult() {
        });
        return task;
    }
}
