/*
 * Handles the result of querying an account's sign-in methods, then signs in to Firebase with the
 * Google idToken. An account with no methods yet is treated as new: AuthCompleteListener watches
 * User/<uid>, UserCheckListener creates the record if it is missing, and SignInCreationFlow writes
 * ReferralEarnings before CommissionListener credits the referrer. An account that has methods
 * just signs in and restarts MainActivity. Each failure dismisses rewardLinkDialog and shows a
 * short toast.
 */
package app.earn;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.download.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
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
    public GoogleSignInListener(MainActivity activity, String idToken) { this.activity = activity; this.idToken = idToken; }

    @Override
    public void onComplete(Task<SignInMethodQueryResult> task) {
        // A failed method query stops here, before any sign-in is tried.
        if (!task.isSuccessful()) {
            activity.rewardLinkDialog.dismiss();
            Toast.makeText(activity, "Authentication Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty result: sign in and create the user record if it is missing
        if (task.getResult().getSignInMethods().isEmpty()) {
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
            // Because the listener is registered with the activity, it is dropped if the activity
            // stops before sign-in completes.
            activity.auth.signInWithCredential(credential)
                    .addOnCompleteListener(activity, new AuthCompleteListener(this));
        } else {
            // Existing accounts take this path: no record check or referral bookkeeping, only
            // sign-in and a restart of MainActivity.
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
            Task<AuthResult> signIn = activity.auth.signInWithCredential(credential);
            OnCompleteListener<AuthResult> onSignedIn = new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> authTask) {
                    if (authTask.isSuccessful()) {
                        activity.rewardLinkDialog.dismiss();
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Log.d("Google Sign In", "Failed");
                        activity.rewardLinkDialog.dismiss();
                        Toast.makeText(activity, "Authentication Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // The listener runs on the main thread because it touches the dialog and starts an
            // activity.
            signIn.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onSignedIn);
        }
    }

    /**
     * Second step for a new account: on success it pairs the last Google account with the Firebase
     * user and starts watching that user's record.
     */
    public static class AuthCompleteListener implements OnCompleteListener<AuthResult> {
        public final GoogleSignInListener signInListener;
        public AuthCompleteListener(GoogleSignInListener signInListener) { this.signInListener = signInListener; }

        @Override
        public void onComplete(Task<AuthResult> authTask) {
            if (authTask.isSuccessful()) {
                Log.d("Google Sign In", "Success");
                // The Google account supplies the display name and email for the new record and is
                // read here, before the database listener fires.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(signInListener.activity);
                FirebaseUser user = FirebaseAuth.getInstance().currentUser;
                // With a null current user nothing else happens and the dialog stays open.
                if (user != null) {
                    DatabaseReference ref = FirebaseDatabase.getInstance().getReference("User").child(((zzn) user).userInfo.uid);
                    // addValueEventListener keeps listening and is not removed here, so
                    // UserCheckListener runs again on every later change to the record.
                    ref.addValueEventListener(new UserCheckListener(this, account, user, ref));
                }
            } else {
                Log.d("Google Sign In", "Failed");
                signInListener.activity.rewardLinkDialog.dismiss();
                Toast.makeText(signInListener.activity, "Authentication Failed",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates the user's record the first time it is found missing.
     */
    public static class UserCheckListener implements ValueEventListener {
        public final AuthCompleteListener authListener;
        public final GoogleSignInAccount account;
        public final FirebaseUser user;
        public final DatabaseReference ref;

        public UserCheckListener(AuthCompleteListener authListener, GoogleSignInAccount account, FirebaseUser user, DatabaseReference ref) {
            this.authListener = authListener;
            this.account = account;
            this.user = user;
            this.ref = ref;
        }

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // Only a missing record is written. Once setValue succeeds the record exists, so the
            // next call of this listener skips the branch and no second record or reward chain
            // starts; an existing record is left as it is.
            if (!snapshot.exists()) {
                Earn earn = new Earn();
                earn.setName(account.displayName);
                // A new user starts at 250 coins and 250 lifetime earning, with referredBy set to
                // the activity's referralCode and referred set to true.
                earn.setCoins(250);
                earn.setUid(((zzn) user).userInfo.uid);
                earn.setLifeTimeEarning(250);
                earn.setRated(false);
                earn.setDate(authListener.signInListener.activity.currentDate);
                earn.setTime(authListener.signInListener.activity.currentTime);
                earn.setReferredBy(authListener.signInListener.activity.referralCode);
                earn.setReferred(true);
                earn.setDisabled(false);
                earn.setEmail(account.email);
                Task<Void> write = ref.setValue(earn);
                OnSuccessListener onWritten = new SignInCreationFlow(this);
                // The success and failure handlers both run on the main thread; on success the
                // chain continues in SignInCreationFlow.
                write.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onWritten);
                OnFailureListener writeFail = new OnFailureListener() {
                    @Override
                    public void onFailure(Exception ex) {
                        authListener.signInListener.activity.rewardLinkDialog.dismiss();
                        Toast.makeText(authListener.signInListener.activity,
                                AppUtils.newBuilder("Failure: ").append(ex.getMessage()).toString(),
                                Toast.LENGTH_SHORT).show();
                    }
                };
                write.addOnFailureListener(TaskExecutors.MAIN_THREAD, writeFail);
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {
            // Appending the error message after "" through a StringBuilder turns it into a String
            // for the toast.
            Toast.makeText(authListener.signInListener.activity, new StringBuilder().append("").append(error.message).toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Third step: gives the new user a ReferralEarnings record starting at 0. Only after that
     * write succeeds does CommissionListener credit the referrer, while ReferralFailureListener
     * reports a failed write.
     */
    public static class SignInCreationFlow implements OnSuccessListener {
        public final UserCheckListener userCheck;
        public SignInCreationFlow(UserCheckListener userCheck) { this.userCheck = userCheck; }

        @Override
        public void onSuccess(Object result) {
            HashMap<String, Object> refMap = new HashMap<>();
            refMap.put("earning", 0);
            Task<Void> referralEarnings = FirebaseDatabase.getInstance().getReference("ReferralEarnings")
                    .child(((zzn) userCheck.user).userInfo.uid).setValue(refMap);
            CommissionListener commissionListener = new CommissionListener(this);
            referralEarnings.addOnSuccessListener(TaskExecutors.MAIN_THREAD, commissionListener);
            ReferralFailureListener failureListener = new ReferralFailureListener(this);
            referralEarnings.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
        }
    }
}
