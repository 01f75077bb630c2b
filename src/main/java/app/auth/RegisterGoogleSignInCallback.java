/*
 * Finishes Google sign-in on the register screen once Firebase has reported which sign-in methods
 * the address already has. With no methods the address is new: it signs in with the Google ID
 * token, then, on the first read of User/<uid> that finds no record, writes a fresh Earn record
 * with 250 coins. After that write it creates ReferralEarnings/<uid> as {earning: 0}, and
 * CommissionWriteListener and GoogleSignInFailureListener take over on that write's success or
 * failure. With existing methods it signs in with the same token and goes straight to
 * MainActivity.
 */
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.MainActivity;
import com.galmenia.smartearn.Models.Earn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;
import java.util.Map;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class RegisterGoogleSignInCallback implements OnCompleteListener<SignInMethodQueryResult> {
    /**
     * Google ID token from which both branches build the Firebase credential.
     */
    public final String idToken;
    /**
     * Fragment supplying the FirebaseAuth instance, the progress dialog and the new user's date,
     * time and referral fields.
     */
    public final RegisterFragment host;

    public RegisterGoogleSignInCallback(RegisterFragment registerFragment, String idToken) {
        this.host = registerFragment;
        this.idToken = idToken;
    }

    @Override
    public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {
        // A failed lookup of sign-in methods ends the flow before any credential is used.
        if(!task.isSuccessful()){
            host.progressDialog.dismiss();
            Toast.makeText(host.getActivity(),"Authentication Failed",Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty list of sign-in methods means Firebase has no account for this address, so it
        // is treated as a new registration.
        if(task.getResult().getSignInMethods().isEmpty()){
            //brand new account
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);

            // Binding the listener to the host activity means Play services removes it if that
            // activity stops before sign-in completes.
            host.auth.signInWithCredential(credential).addOnCompleteListener(host.getActivity(),new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    if(task.isSuccessful()){
                        Log.d("Google Sign In","Success");
                        // The new record's name and email come from the Google account last signed
                        // in on this device, not from the Firebase user.
                        final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(host.getActivity());
                        //Register new email to trigger referral payment
                        final FirebaseUser user = FirebaseAuth.getInstance().currentUser;
                        if (user != null) {
                            // The record is keyed by the Firebase uid, the same key used for
                            // ReferralEarnings below.
                            final DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("User").child(((zzn) user).userInfo.uid);
                            // The listener stays attached, so onDataChange runs again on later
                            // changes; once the record has been written it exists, and the exists
                            // check keeps the write from happening again.
                            userRef.addValueEventListener(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    // An existing record is left untouched.
                                    if (!snapshot.exists()) {
                                        //new user
                                        host.coins = 250;
                                        Earn earn = new Earn();
                                        earn.setName(account.displayName);
                                        earn.setCoins(host.coins);
                                        earn.setUid(((zzn) user).userInfo.uid);
                                        earn.setLifeTimeEarning(host.coins);
                                        earn.setRated(false);
                                        earn.setDate(host.date);
                                        earn.setTime(host.time);
                                        // Only a referred sign-up stores the referral code as
                                        // referredBy; otherwise referredBy is written as null.
                                        if (host.referred) {
                                            earn.setReferredBy(host.referralCode);
                                            earn.setReferred(true);
                                        } else {
                                            earn.setReferredBy(null);
                                            earn.setReferred(false);
                                        }
                                        earn.setDisabled(false);
                                        earn.setEmail(account.email);



                                        // ReferralEarnings is written only from this write's
                                        // success listener, so that node never exists here without
                                        // its user record.
                                        Task<Void> userWrite = userRef.setValue(earn);
                                        userWrite.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                Map<String, Object> referralNum = new HashMap<>();
                                                referralNum.put("earning", 0);
                                                Task<Void> referralEarnings = FirebaseDatabase.getInstance().getReference("ReferralEarnings").child(((zzn) user).userInfo.uid)
                                                        .setValue(referralNum);
                                                // These listeners, like the ones on userWrite, run
                                                // on the main thread because they dismiss the dialog
                                                // and show toasts.
                                                referralEarnings.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CommissionWriteListener(host, user));
                                                referralEarnings.addOnFailureListener(TaskExecutors.MAIN_THREAD, new GoogleSignInFailureListener(host));
                                            }
                                        });
                                        userWrite.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                host.progressDialog.dismiss();
                                                // The fragment may be detached by the time the write
                                                // fails; the dialog is still dismissed but the toast
                                                // is skipped.
                                                if (host.getActivity() != null) {
                                                    Toast.makeText(host.getActivity(), "Failure: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                    // Shows the database's error message when reading the user
                                    // record is cancelled.
                                    Toast.makeText(host.getActivity(),""+databaseError.message,Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }else{
                        Log.d("Google Sign In","Failed");
                        // A failed credential sign-in for a new address ends with the same message
                        // as a failed method lookup.
                        host.progressDialog.dismiss();
                        Toast.makeText(host.getActivity(),"Authentication Failed",Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }else{
            //exists with email id
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);

            // Existing address: the token signs in to the account as it is, and no database record
            // is written on this branch.
            Task<AuthResult> signInTask = host.auth.signInWithCredential(credential);
            signInTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    // A detached fragment has no activity to start from or to finish, so the
                    // result is dropped.
                    if(host.getActivity() == null) return;
                    if(task.isSuccessful()){
                        host.progressDialog.dismiss();
                        // Starting MainActivity and finishing the register activity means Back
                        // does not return to registration.
                        host.startActivity(new Intent(host.getActivity(), MainActivity.class));
                        host.getActivity().finish();
                    }else{
                        Log.d("Google Sign In","Failed");
                        host.progressDialog.dismiss();
                        Toast.makeText(host.getActivity(),"Authentication Failed",Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }
}
