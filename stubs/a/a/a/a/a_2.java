// Stand-in for Google Sign-In's GoogleSignIn helpers (obfuscated, merged class). The sign-in screen's result Intent
// carries the account as String extras "idToken", "email" and "displayName"; a result without "idToken" (or no
// Intent) has no account, and its task fails with ApiException. The last account is kept in memory.
package a.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import c.f.b.c.e.l.b_2;
import c.f.b.c.m.e0;
import c.f.b.c.m.i_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {

    private static GoogleSignInAccount last;

    /** getClient */
    public static c.f.b.c.c.a.d.a_2 a(Activity activity, GoogleSignInOptions options) {
        return new c.f.b.c.c.a.d.a_2(activity, options);
    }

    /** getSignedInAccountFromIntent */
    public static i_2<GoogleSignInAccount> a(Intent data) {
        e0<GoogleSignInAccount> task = new e0<>();
        if (data == null || data.getStringExtra("idToken") == null) {
            task.setException(new b_2("12501: sign-in gave no account"));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("idToken"),
                    data.getStringExtra("email"), data.getStringExtra("displayName"));
            synchronized (a_2.class) {
                last = account;
            }
            task.setResult(account);
        }
        return task;
    }

    /** getLastSignedInAccount */
    public static synchronized GoogleSignInAccount a(Context context) {
        return last;
    }
}
