package app.earn;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import c.f.b.c.m.d_2;
import c.f.b.c.m.e0;
import c.f.b.c.m.e_2;
import c.f.b.c.m.f_2;
import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.k.n;
import c.f.c.m.g_2;
import c.f.c.m.j_2;

import com.galmenia.smartearn.Fragments.EarnsFragment;
import com.galmenia.smartearn.DynamicLinkHandler;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;

public class RegisterClickListener implements View.OnClickListener {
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
        owner.activity.progressDialog.show();

        final String email = emailField.getText().toString();
        final String password = passwordField.getText().toString();
        final String username = usernameField.getText().toString();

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
            i_2<n> getEmails = owner.activity.auth.a(email);
            ((e0<n>) getEmails).a(k.a, new d_2<n>() {
                @Override
                public void a(i_2<n> task2) {
                    if (!task2.d()) return;
                    // No sign-in methods exist for this email yet, so it can be registered
                    if (task2.b().a().isEmpty()) {

                        //[START CREATE_USER_WITH_EMAIL]
                        i_2<AuthResult> registerUser = owner.activity.auth.a(email, password);
                        d_2<AuthResult> authResultOnCompleteListener
                                = new d_2<AuthResult>() {
                            @Override
                            public void a(i_2<AuthResult> task) {
                                if (task.d()) {
                                    owner.activity.rewardLinkDialog.dismiss();
                                    // Sign in success, update UI with the signed-in user's information
                                    owner.activity.progressDialog.dismiss();
                                    Context cont = owner.activity;
                                    String msg = "Registration Successful";
                                    int dur = Toast.LENGTH_SHORT;
                                    Toast toast = Toast.makeText(cont, msg, dur);
                                    toast.show();
                                    final FirebaseUser user = FirebaseAuth.getInstance().f;
                                    //To store UserID Permanently into Database
                                    if (user != null) {
                                        owner.activity.isReady = false;
                                        g_2 userInfoDatabase = j_2.b().a("User");
                                        owner.activity.database = userInfoDatabase.c(((zzn) user).b.a_5);
                                        HashMap<java.lang.String, Object> userData = new HashMap<>();
                                        userData.put("name", username);
                                        userData.put("coins", 250);
                                        userData.put("lifeTimeEarning", 250);
                                        userData.put("uid", ((zzn) user).b.a_5);
                                        userData.put("rated", owner.activity.isReady);
                                        userData.put("date", owner.activity.currentDate);
                                        userData.put("time", owner.activity.currentTime);
                                        userData.put("referredBy", owner.activity.referralCode);
                                        userData.put("referred", true);
                                        userData.put("email", email);
                                        userData.put("disabled", false);
                                        i_2<Void> setUserData = owner.activity.database.a(userData);
                                        f_2 voidOnSuccessListener = new ReferralFlow(RegisterClickListener.this, user);
                                        e0<Void> v_1 = (e0<Void>) setUserData;
                                        v_1.a(k.a, voidOnSuccessListener);
                                        e_2 connection = new e_2() {
                                            @Override
                                            public void a(Exception e) {
                                                Context c = owner.activity;
                                                CharSequence text = e.getMessage();
                                                int duration = Toast.LENGTH_SHORT;
                                                Toast toast = Toast.makeText(c, "Failure: " + text, duration);
                                                toast.show();
                                            }
                                        };
                                        v_1.a(k.a, connection);
                                    }

                                    //Start Home Fragment
                                    owner.activity.replaceFragment(new EarnsFragment());
                                    //Dismiss the Reg dialog
                                    owner.activity.rewardLinkDialog.dismiss();
                                    owner.activity.rewardLinkDialog.cancel();
                                }
                            }
                        };

                        e0<AuthResult> e = (e0<AuthResult>) registerUser;
                        e.a(k.a, authResultOnCompleteListener);

                        e_2 connection = new e_2() {
                            @Override
                            public void a(Exception e) {
                                owner.activity.progressDialog.dismiss();
                                Context cont = owner.activity;
                                String msg = "Registration Failed";
                                int dur = Toast.LENGTH_SHORT;
                                Toast toast = Toast.makeText(cont, msg, dur);
                                toast.show();
                            }
                        };

                        e.a(k.a, connection);
                        //[END CREATE_USER_WITH_EMAIL]
                    } else {
                        //[Start Already Sign in]
                        owner.activity.rewardLinkDialog.dismiss();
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

            e0<n> v = (e0<n>) getEmails;
            e_2 listener = new e_2() {
                @Override
                public void a(Exception e) {
                    owner.activity.rewardLinkDialog.dismiss();
                    owner.activity.progressDialog.dismiss();
                    Context cont = owner.activity;
                    String msg = e.getMessage();
                    int dur = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(cont, msg, dur);
                    toast.show();
                }
            };
            v.a(k.a, listener);
        }


    }
}
