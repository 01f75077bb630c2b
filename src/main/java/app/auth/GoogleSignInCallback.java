/*
 * Finishes a Google sign-in after the lookup of the account's existing sign-in methods completes.
 * It signs in to Firebase Authentication with the Google ID token and then opens MainActivity. If
 * the account has no sign-in methods yet, it first creates the user's record under User/<uid> and
 * a zeroed counter under ReferralEarnings/<uid>. Only then does ReferralSuccessListener or
 * ReferralFailureListener take over. Every outcome reads the fragment's progressDialog,
 * firebaseAuth and activity, so those must be set on loginFragment before this callback fires.
 */
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.SignInMethodQueryResult;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.database.DataSnapshot;

/**
 * Receives the result of the sign-in-method lookup and picks one of two paths: create the records
 * and sign in, or only sign in.
 */
public class GoogleSignInCallback implements OnCompleteListener<SignInMethodQueryResult> {

    /**
     * Shared with ReferralSuccessListener and ReferralFailureListener through their callback
     * field, so those listeners end the same dialog and activity that this class drives.
     */
    public final LoginFragment loginFragment;
    /**
     * Google ID token. Both branches wrap it in a GoogleAuthCredential, with null passed for the
     * access token.
     */
    public final String idToken;

    public GoogleSignInCallback(LoginFragment loginFragment, String idToken){
        this.loginFragment = loginFragment;
        this.idToken = idToken;
    }

    @Override
    public void onComplete(Task<SignInMethodQueryResult> task) {
        // When the lookup itself fails, no Firebase sign-in is attempted; the dialog is closed and
        // a toast shown.
        if (!task.isSuccessful()) {
            loginFragment.progressDialog.dismiss();
            Toast.makeText(loginFragment.getActivity(), "Authentication Failed", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty method list is treated as a new account, so the User record is created after
        // sign-in. A non-empty list skips creation and goes to the plain sign-in in the else
        // branch.
        if (task.getResult().getSignInMethods().isEmpty()) {
            //Authenticating user
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);

            // The listener is scoped to the activity, so the Tasks API removes it when that
            // activity stops.
            loginFragment.firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(loginFragment.getActivity(),
                            new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {

                            if (task.isSuccessful()) {
                                //Getting last google signed in account
                                Log.d("Google Sign In", "Success");

                                // The last Google account supplies the display name and email
                                // written into the new record; it is captured as final so the
                                // nested callbacks can read it.
                                final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(loginFragment.getActivity());
                                // The newly signed-in Firebase user; its uid, reached through the
                                // zzn cast, keys both the User and the ReferralEarnings nodes.
                                final FirebaseUser user = FirebaseAuth.getInstance().currentUser;

                                    // When no current user is present, no record is written and no
                                    // further step runs.
                                    if (user!= null) {

                                        //Getting a reference to the current authenticated user.
                                        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference("User").child(((zzn) user).userInfo.uid);

                                        //Listening for value changes in the current User node.
                                        ref.addValueEventListener(new ValueEventListener() {
                                            // addValueEventListener stays registered, so this runs
                                            // once with the current value and again on every later
                                            // change. Because it acts only when the node is
                                            // absent, later changes, including the write made
                                            // below, do nothing here.
                                            @Override
                                            public void onDataChange(DataSnapshot dataSnapshot) {

                                                //If the current User does not exist inside database, create the User.
                                                if (!dataSnapshot.exists()) {

                                                    // Both date and time are formatted from the same
                                                    // Calendar reading, so they describe one instant,
                                                    // using the device's default locale and time zone.
                                                    Calendar calendar = Calendar.getInstance();
                                                    // Pattern gives an abbreviated month, a two-digit
                                                    // day and a four-digit year.
                                                    SimpleDateFormat dateFormat =
                                                            new SimpleDateFormat("MMM dd, yyyy");

                                                    // Twelve-hour clock with an AM/PM marker.
                                                    SimpleDateFormat timeFormat =
                                                            new SimpleDateFormat("hh:mm a");

                                                    String date = dateFormat.format(calendar.getTime());
                                                    String time = timeFormat.format(calendar.getTime());

                                                    //Set required data about User in save.
                                                    Earn earn = new Earn();
                                                    earn.setName(account.displayName);
                                                    // Coins and lifeTimeEarning both start at 250, so
                                                    // the lifetime total already includes the starting
                                                    // grant that later rewards add to.
                                                    earn.setCoins(250); earn.setUid(((zzn) user).userInfo.uid);
                                                    earn.setLifeTimeEarning(250);
                                                    earn.setRated(false);
                                                    earn.setDate(date);
                                                    earn.setTime(time);
                                                    // New accounts start with no referrer and referred
                                                    // false.
                                                    earn.setReferredBy(null);
                                                    earn.setReferred(false);
                                                    earn.setDisabled(false);
                                                    // The email comes from the Google account, not from
                                                    // the Firebase user.
                                                    earn.setEmail(account.email);

                                                    //Initialize data-save process.
                                                    Task<Void> voidTask = ref.setValue(earn);

                                                    //Add listener when data-save process is successful.
                                                    voidTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                                                        // ReferralEarnings is written only after the User
                                                        // record is saved. If the User write fails, the
                                                        // referral node is never created and the failure
                                                        // listener below handles the error.
                                                        @Override
                                                        public void onSuccess(Void aVoid) {
                                                            //Earning node initialized for ReferralEarnings
                                                            Map<String, Object> map = new HashMap<>();
                                                            // The single key "earning" set to 0 replaces
                                                            // whatever was stored at ReferralEarnings/<uid>.
                                                            map.put("earning", 0);
                                                            Task<Void> referralTask = FirebaseDatabase.getInstance().getReference("ReferralEarnings")
                                                                    .child(((zzn) user).userInfo.uid).setValue(map);
                                                            // The outer instance is passed so the listeners can
                                                            // reach loginFragment.
                                                            referralTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ReferralSuccessListener(GoogleSignInCallback.this));
                                                            referralTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ReferralFailureListener(GoogleSignInCallback.this));
                                                        }
                                                    });

                                                    //Add listener when data-save process fails.
                                                    voidTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                                                        // The failure of the User record write ends the
                                                        // flow; the user stays on the login screen.
                                                        @Override
                                                        public void onFailure(Exception e) {
                                                            loginFragment.progressDialog.dismiss();
                                                            // The toast needs a context, so it is skipped if the
                                                            // fragment has already been detached.
                                                            if (loginFragment.getActivity() != null) {
                                                                Toast.makeText(loginFragment.getActivity(), "Failure: " +
                                                                        e.getMessage(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {
                                                // Concatenating with "" turns a null message into
                                                // the text "null" rather than throwing.
                                                Toast.makeText(loginFragment.getActivity(), "" +
                                                        databaseError.message,
                                                        Toast.LENGTH_SHORT).show();

                                            }
                                        });

                                    }
                                } else {
                                // The Firebase credential sign-in failed on the new-account path.
                                Log.d("Google Sign In", "Failed");
                                loginFragment.progressDialog.dismiss();
                                Toast.makeText(loginFragment.getActivity(), "Authentication Failed", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
        } else {
            //Authenticating user
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
            // Existing account: the sign-in runs without touching the database, and the listener
            // runs on the main thread rather than being tied to the activity.
            Task<AuthResult> authTask = loginFragment.firebaseAuth.signInWithCredential(credential);

            //Listener for when Google auth task completes.
            authTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    // If the fragment was detached while sign-in ran, the callback returns before
                    // building an Intent or calling finish on a null activity.
                    if (loginFragment.getActivity() == null) return;
                    if (task.isSuccessful()) {
                        loginFragment.progressDialog.dismiss();
                        // MainActivity is started and the host activity finished, so Back does not
                        // lead to the login screen.
                        loginFragment.startActivity(new Intent(loginFragment.getActivity(), MainActivity.class));
                        loginFragment.getActivity().finish();
                }
                else {
                    // Authentication failed on the existing-account path; the dialog is dismissed
                    // and a toast shown.
                    Log.d("Google Sign In", "Failed");
                    loginFragment.progressDialog.dismiss();
                    Toast.makeText(loginFragment.getActivity(),
                            "Authentication Failed", Toast.LENGTH_SHORT).show();
             }
                }
            });
        }
    }

}
