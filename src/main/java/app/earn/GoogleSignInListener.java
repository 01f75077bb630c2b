package app.earn;

import a.a.a.a.a_2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.download.AppUtils;
import c.f.b.c.m.d_2;
import c.f.b.c.m.e0;
import c.f.b.c.m.e_2;
import c.f.b.c.m.f_2;
import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.m.b_2;
import c.f.c.m.g_2;
import c.f.c.m.j_2;
import c.f.c.m.v;

import com.galmenia.smartearn.MainActivity;
import com.galmenia.smartearn.Models.Earn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;

public class GoogleSignInListener implements d_2<c.f.c.k.n> {
    public final MainActivity activity;
    public final String idToken;
    public GoogleSignInListener(MainActivity a, String token) { this.activity = a; this.idToken = token; }

    @Override
    public void a(i_2<c.f.c.k.n> task) {
        if (!task.d()) {
            activity.rewardLinkDialog.dismiss();
            Toast.makeText(activity, "Authentication Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty result: sign in and create the user record if it is missing
        if (!!task.b().a().isEmpty()) {
            GoogleAuthCredential cred = new GoogleAuthCredential(idToken, null);
            activity.auth.a(cred)
                    .a(activity, new AuthCompleteListener(this));
        } else {
            GoogleAuthCredential cred2 = new GoogleAuthCredential(idToken, null);
            i_2<AuthResult> t2 = activity.auth.a(cred2);
            d_2<AuthResult> onSignedIn = new d_2<AuthResult>() {
                @Override
                public void a(i_2<AuthResult> authTask) {
                    if (authTask.d()) {
                        activity.rewardLinkDialog.dismiss();
                        Intent i = new Intent(activity, MainActivity.class);
                        activity.startActivity(i);
                        activity.finish();
                    } else {
                        Log.d("Google Sign In", "Failed");
                        activity.rewardLinkDialog.dismiss();
                        Toast.makeText(activity, "Authentication Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            ((e0) t2).a(k.a, onSignedIn);
        }
    }

    public static class AuthCompleteListener implements d_2<AuthResult> {
        public final GoogleSignInListener outer0;
        public AuthCompleteListener(GoogleSignInListener o) { this.outer0 = o; }

        @Override
        public void a(i_2<AuthResult> authTask) {
            if (authTask.d()) {
                Log.d("Google Sign In", "Success");
                GoogleSignInAccount acc = a_2.a((Context) outer0.activity);
                FirebaseUser user = FirebaseAuth.getInstance().f;
                if (user != null) {
                    g_2 ref = j_2.b().a("User").c(((zzn) user).b.a_5);
                    ref.b(new UserCheckListener(this, acc, user, ref));
                }
            } else {
                Log.d("Google Sign In", "Failed");
                outer0.activity.rewardLinkDialog.dismiss();
                Toast.makeText(outer0.activity, "Authentication Failed",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static class UserCheckListener implements v {
        public final AuthCompleteListener outer1;
        public final GoogleSignInAccount account;
        public final FirebaseUser user;
        public final g_2 ref;

        public UserCheckListener(AuthCompleteListener o, GoogleSignInAccount acc, FirebaseUser u, g_2 r) {
            this.outer1 = o;
            this.account = acc;
            this.user = u;
            this.ref = r;
        }

        @Override
        public void a(c.f.c.m.a_2 ds) {
            if (!ds.a()) {
                Earn e = new Earn();
                e.setName(account.e);
                e.setCoins(250);
                e.setUid(((zzn) user).b.a_5);
                e.setLifeTimeEarning(250);
                e.setRated(false);
                e.setDate(outer1.outer0.activity.currentDate);
                e.setTime(outer1.outer0.activity.currentTime);
                e.setReferredBy(outer1.outer0.activity.referralCode);
                e.setReferred(true);
                e.setDisabled(false);
                e.setEmail(account.d);
                i_2<Void> write = ref.a(e);
                f_2 onWritten = new SignInCreationFlow(this);
                ((e0) write).a(k.a, onWritten);
                e_2 writeFail = new e_2() {
                    @Override
                    public void a(Exception ex) {
                        outer1.outer0.activity.rewardLinkDialog.dismiss();
                        Toast.makeText(outer1.outer0.activity,
                                AppUtils.newBuilder("Failure: ").append(ex.getMessage()).toString(),
                                Toast.LENGTH_SHORT).show();
                    }
                };
                ((e0) write).a(k.a, writeFail);
            }
        }

        @Override
        public void a(b_2 err) {
            Toast.makeText(outer1.outer0.activity, new StringBuilder().append("").append(err.b).toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static class SignInCreationFlow implements f_2 {
        public final UserCheckListener outer2;
        public SignInCreationFlow(UserCheckListener o) { this.outer2 = o; }

        @Override
        public void onSuccess(Object o) {
            Void x = (Void) o;
            HashMap<String, Object> refMap = new HashMap<>();
            refMap.put("earning", 0);
            i_2<Void> hist = j_2.b().a("ReferralEarnings")
                    .c(((zzn) outer2.user).b.a_5).a(refMap);
            CommissionListener incrCoins = new CommissionListener(this);
            ((e0) hist).a(k.a, incrCoins);
            ReferralFailureListener fail = new ReferralFailureListener(this);
            ((e0) hist).a(k.a, fail);
        }
    }
}
