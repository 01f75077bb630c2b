// Stand-in for Google Sign-In's GoogleSignIn helpers. The sign-in screen's result Intent
// carries the account as String extras "idToken", "email" and "displayName"; a result without "idToken" (or no
// Intent) has no account, and its task fails with ApiException. The last account is kept in memory.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Task;


public class GoogleSignIn {

    private static GoogleSignInAccount last;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskImpl<GoogleSignInAccount> task = new TaskImpl<>();
        if (data == null || data.getStringExtra("idToken") == null) {
            task.setException(new ApiException("12501: sign-in gave no account"));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("idToken"),
                    data.getStringExtra("email"), data.getStringExtra("displayName"));
            synchronized (GoogleSignIn.class) {
                last = account;
            }
            task.setResult(account);
        }
        return task;
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        // Only the last account of this process; Google Sign-In stores it on disk, so it outlives
        // a restart.
        return last;
    }
}
