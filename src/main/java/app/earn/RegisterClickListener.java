/*
 * Registers a new email and password account from the form in DynamicLinkHandler's dialog. A click
 * first checks the three fields, then asks Firebase Auth whether the email already has sign-in
 * methods, and only an unused email goes on to createUserWithEmailAndPassword. After the account
 * is created it writes the user's starting profile under User/<uid>, hands off to ReferralFlow
 * once that write succeeds, and switches the screen to EarnsFragment. The progress dialog is shown
 * at the start of every click, so each path that ends the flow has to dismiss it.
 */
package app.earn;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Fragments.EarnsFragment;
import com.galmenia.smartearn.DynamicLinkHandler;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;

public class RegisterClickListener implements View.OnClickListener {
    /**
     * All shared state lives on owner.activity: its progress and reward-link dialogs, auth, the
     * user's database reference and the referral code written into the profile.
     */
    public final DynamicLinkHandler owner;
    public final EditText emailField;
    public final EditText passwordField;
    public final EditText usernameField;

    public RegisterClickListener(DynamicLinkHandler dynamicLinkHandler, EditText email, EditText password, EditText username) {
        owner = dynamicLinkHandler;
        emailField = email;
        passwordField = password;
        usernameField = username;
    }

    @Override
    public void onClick(View view) {
        // The dialog is shown before validation, so each empty-field branch below dismisses it
        // again.
        owner.activity.progressDialog.show();

        final String email = emailField.getText().toString();
        final String password = passwordField.getText().toString();
        final String username = usernameField.getText().toString();

        // Fields are checked in the order email, password, username, and only the first empty one
        // gets an error and focus. Input made only of spaces is not empty and passes.
        if (email.isEmpty()) {
            emailField.setError("Please enter email id");
            emailField.requestFocus();

            owner.activity.progressDialog.dismiss();
        } else if (password.isEmpty()) {
            passwordField.setError("Enter password");
            passwordField.requestFocus();
            owner.activity.progressDialog.dismiss();
        } else if (username.isEmpty()) {
            usernameField.setError("Enter Username");
            usernameField.requestFocus();
            owner.activity.progressDialog.dismiss();
        } else {
            // This lookup creates nothing; both listeners on it run on the main thread.
            Task<SignInMethodQueryResult> getEmails = owner.activity.auth.fetchSignInMethodsForEmail(email);
            getEmails.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<SignInMethodQueryResult>() {
                @Override
                public void onComplete(Task<SignInMethodQueryResult> task) {
                    // A failed lookup is handled by the failure listener added below, which closes
                    // both dialogs and shows the error.
                    if (!task.isSuccessful()) return;
                    // No sign-in methods exist for this email yet, so it can be registered
                    if (task.getResult().getSignInMethods().isEmpty()) {

                        //[START CREATE_USER_WITH_EMAIL]
                        Task<AuthResult> registerUser = owner.activity.auth.createUserWithEmailAndPassword(email, password);
                        // Nothing happens here for an unsuccessful task, because registerUser's
                        // failure listener shows the error and dismisses the progress dialog.
                        OnCompleteListener<AuthResult> authResultOnCompleteListener
                                = new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    owner.activity.rewardLinkDialog.dismiss();
                                    // Sign in success, update UI with the signed-in user's information
                                    owner.activity.progressDialog.dismiss();
                                    Context cont = owner.activity;
                                    String msg = "Registration Successful";
                                    int dur = Toast.LENGTH_SHORT;
                                    Toast toast = Toast.makeText(cont, msg, dur);
                                    toast.show();
                                    // Creating the account also signs it in, so the new user is
                                    // read from currentUser.
                                    final FirebaseUser user = FirebaseAuth.getInstance().currentUser;
                                    //To store UserID Permanently into Database
                                    if (user != null) {
                                        // isReady is reset first because it is stored as the new
                                        // profile's rated flag.
                                        owner.activity.isReady = false;
                                        DatabaseReference userInfoDatabase = FirebaseDatabase.getInstance().getReference("User");
                                        // The reference is kept on the activity so later code
                                        // works on this user's node; the uid is read through the
                                        // zzn cast.
                                        owner.activity.database = userInfoDatabase.child(((zzn) user).userInfo.uid);
                                        HashMap<String, Object> userData = new HashMap<>();
                                        userData.put("name", username);
                                        // New accounts start with 250 coins and the same 250 as
                                        // lifetime earnings.
                                        userData.put("coins", 250);
                                        userData.put("lifeTimeEarning", 250);
                                        userData.put("uid", ((zzn) user).userInfo.uid);
                                        userData.put("rated", owner.activity.isReady);
                                        userData.put("date", owner.activity.currentDate);
                                        userData.put("time", owner.activity.currentTime);
                                        // referredBy takes whatever referralCode the activity
                                        // holds at this moment, and referred is always stored as
                                        // true.
                                        userData.put("referredBy", owner.activity.referralCode);
                                        userData.put("referred", true);
                                        userData.put("email", email);
                                        userData.put("disabled", false);
                                        // setValue replaces the whole node at User/<uid> with this
                                        // map.
                                        Task<Void> setUserData = owner.activity.database.setValue(userData);
                                        // ReferralFlow gets this listener and the user, and runs
                                        // on the main thread only after the profile write
                                        // succeeds.
                                        OnSuccessListener voidOnSuccessListener = new ReferralFlow(RegisterClickListener.this, user);
                                        setUserData.addOnSuccessListener(TaskExecutors.MAIN_THREAD, voidOnSuccessListener);
                                        OnFailureListener connection = new OnFailureListener() {
                                            @Override
                                            public void onFailure(Exception e) {
                                                Context c = owner.activity;
                                                CharSequence text = e.getMessage();
                                                int duration = Toast.LENGTH_SHORT;
                                                Toast toast = Toast.makeText(c, "Failure: " + text, duration);
                                                toast.show();
                                            }
                                        };
                                        // A failed profile write only shows a toast; the account
                                        // stays created and the screen still moves on.
                                        setUserData.addOnFailureListener(TaskExecutors.MAIN_THREAD, connection);
                                    }

                                    //Start Home Fragment
                                    owner.activity.replaceFragment(new EarnsFragment());
                                    //Dismiss the Reg dialog
                                    owner.activity.rewardLinkDialog.dismiss();
                                    // cancel also fires any cancel listener set on the dialog,
                                    // which a second dismiss alone would not.
                                    owner.activity.rewardLinkDialog.cancel();
                                }
                            }
                        };

                        registerUser.addOnCompleteListener(TaskExecutors.MAIN_THREAD, authResultOnCompleteListener);

                        // Account-creation failures end here, closing the progress dialog with a
                        // generic message instead of the exception text.
                        OnFailureListener connection = new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                owner.activity.progressDialog.dismiss();
                                Context cont = owner.activity;
                                String msg = "Registration Failed";
                                int dur = Toast.LENGTH_SHORT;
                                Toast toast = Toast.makeText(cont, msg, dur);
                                toast.show();
                            }
                        };

                        registerUser.addOnFailureListener(TaskExecutors.MAIN_THREAD, connection);
                        //[END CREATE_USER_WITH_EMAIL]
                    } else {
                        //[Start Already Sign in]
                        owner.activity.rewardLinkDialog.dismiss();
                        // An email that already has any sign-in method is turned away without
                        // creating or changing anything.
                        owner.activity.progressDialog.dismiss();
                        Context cont = owner.activity;
                        String msg = "Email already registered.Register with new one.";
                        int dur = Toast.LENGTH_SHORT;
                        Toast toast = Toast.makeText(cont, msg, dur);
                        toast.show();
                        //[End Already Sign in]

                    }
                }
            });

            // Lookup failures, e.g. no network, close both dialogs and show the exception message
            // as given.
            OnFailureListener listener = new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    owner.activity.rewardLinkDialog.dismiss();
                    owner.activity.progressDialog.dismiss();
                    Context cont = owner.activity;
                    String msg = e.getMessage();
                    int dur = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(cont, msg, dur);
                    toast.show();
                }
            };
            getEmails.addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
        }


    }
}
