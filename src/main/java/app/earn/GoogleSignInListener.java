package app.earn;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.download.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.MainActivity;
import com.galmenia.smartearn.Models.Earn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.database.DataSnapshot;

public class GoogleSignInListener implements OnCompleteListener<SignInMethodQueryResult> {
    public final MainActivity activity;
    public final String idToken;
    public GoogleSignInListener(MainActivity a, String token) { this.activity = a; this.idToken = token; }

    @Override
    public void onComplete(Task<SignInMethodQueryResult> task) {
        if (!task.isSuccessful()) {
            activity.rewardLinkDialog.dismiss();
            Toast.makeText(activity, "Authentication Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty result: sign in and create the user record if it is missing
        if (!!task.getResult().getSignInMethods().isEmpty()) {
            GoogleAuthCredential cred = new GoogleAuthCredential(idToken, null);
            activity.auth.signInWithCredential(cred)
                    .addOnCompleteListener(activity, new AuthCompleteListener(this));
        } else {
            GoogleAuthCredential cred2 = new GoogleAuthCredential(idToken, null);
            Task<AuthResult> t2 = activity.auth.signInWithCredential(cred2);
            OnCompleteListener<AuthResult> onSignedIn = new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> authTask) {
                    if (authTask.isSuccessful()) {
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
            ((TaskImpl) t2).addOnCompleteListener(TaskExecutors.MAIN_THREAD, onSignedIn);
        }
    }

    public static class AuthCompleteListener implements OnCompleteListener<AuthResult> {
        public final GoogleSignInListener outer0;
        public AuthCompleteListener(GoogleSignInListener o) { this.outer0 = o; }

        @Override
        public void onComplete(Task<AuthResult> authTask) {
            if (authTask.isSuccessful()) {
                Log.d("Google Sign In", "Success");
                GoogleSignInAccount acc = GoogleSignIn.getLastSignedInAccount((Context) outer0.activity);
                FirebaseUser user = FirebaseAuth.getInstance().currentUser;
                if (user != null) {
                    DatabaseReference ref = FirebaseDatabase.getInstance().getReference("User").child(((zzn) user).userInfo.uid);
                    ref.addValueEventListener(new UserCheckListener(this, acc, user, ref));
                }
            } else {
                Log.d("Google Sign In", "Failed");
                outer0.activity.rewardLinkDialog.dismiss();
                Toast.makeText(outer0.activity, "Authentication Failed",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static class UserCheckListener implements ValueEventListener {
        public final AuthCompleteListener outer1;
        public final GoogleSignInAccount account;
        public final FirebaseUser user;
        public final DatabaseReference ref;

        public UserCheckListener(AuthCompleteListener o, GoogleSignInAccount acc, FirebaseUser u, DatabaseReference r) {
            this.outer1 = o;
            this.account = acc;
            this.user = u;
            this.ref = r;
        }

        @Override
        public void onDataChange(DataSnapshot ds) {
            if (!ds.exists()) {
                Earn e = new Earn();
                e.setName(account.displayName);
                e.setCoins(250);
                e.setUid(((zzn) user).userInfo.uid);
                e.setLifeTimeEarning(250);
                e.setRated(false);
                e.setDate(outer1.outer0.activity.currentDate);
                e.setTime(outer1.outer0.activity.currentTime);
                e.setReferredBy(outer1.outer0.activity.referralCode);
                e.setReferred(true);
                e.setDisabled(false);
                e.setEmail(account.email);
                Task<Void> write = ref.setValue(e);
                OnSuccessListener onWritten = new SignInCreationFlow(this);
                ((TaskImpl) write).addOnSuccessListener(TaskExecutors.MAIN_THREAD, onWritten);
                OnFailureListener writeFail = new OnFailureListener() {
                    @Override
                    public void onFailure(Exception ex) {
                        outer1.outer0.activity.rewardLinkDialog.dismiss();
                        Toast.makeText(outer1.outer0.activity,
                                AppUtils.newBuilder("Failure: ").append(ex.getMessage()).toString(),
                                Toast.LENGTH_SHORT).show();
                    }
                };
                ((TaskImpl) write).addOnFailureListener(TaskExecutors.MAIN_THREAD, writeFail);
            }
        }

        @Override
        public void onCancelled(DatabaseError err) {
            Toast.makeText(outer1.outer0.activity, new StringBuilder().append("").append(err.message).toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static class SignInCreationFlow implements OnSuccessListener {
        public final UserCheckListener outer2;
        public SignInCreationFlow(UserCheckListener o) { this.outer2 = o; }

        @Override
        public void onSuccess(Object o) {
            Void x = (Void) o;
            HashMap<String, Object> refMap = new HashMap<>();
            refMap.put("earning", 0);
            Task<Void> hist = FirebaseDatabase.getInstance().getReference("ReferralEarnings")
                    .child(((zzn) outer2.user).userInfo.uid).setValue(refMap);
            CommissionListener incrCoins = new CommissionListener(this);
            ((TaskImpl) hist).addOnSuccessListener(TaskExecutors.MAIN_THREAD, incrCoins);
            ReferralFailureListener fail = new ReferralFailureListener(this);
            ((TaskImpl) hist).addOnFailureListener(TaskExecutors.MAIN_THREAD, fail);
        }
    }
}
