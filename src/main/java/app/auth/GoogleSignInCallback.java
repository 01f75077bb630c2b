package app.auth;

import a.a.a.a.a_2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import c.f.b.c.m.d_2;
import c.f.b.c.m.e0;
import c.f.b.c.m.e_2;
import c.f.b.c.m.f_2;
import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.k.n;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class GoogleSignInCallback implements d_2<n> {

    public final LoginFragment loginFragment;
    public final String idToken;

    public GoogleSignInCallback(LoginFragment loginFragment, String idToken){
        this.loginFragment = loginFragment;
        this.idToken = idToken;
    }

    @Override
    public void a(i_2<n> task) {
        if (!task.d()) {
            loginFragment.progressDialog.dismiss();
            Toast.makeText(loginFragment.getActivity(), "Authentication Failed", Toast.LENGTH_SHORT).show();
            return;
        }

        if (task.b().a().isEmpty()) {
            //Authenticating user
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);

            loginFragment.firebaseAuth.a(credential)
                    .a(loginFragment.getActivity(),
                            new d_2<AuthResult>() {
                        @Override
                        public void a(i_2<AuthResult> task) {

                            if (task.d()) {
                                //Getting last google signed in account
                                Log.d("Google Sign In", "Success");

                                final GoogleSignInAccount account = a_2.a((Context) loginFragment.getActivity());
                                final FirebaseUser user = FirebaseAuth.getInstance().f;

                                    if (user!= null) {

                                        //Getting a reference to the current authenticated user.
                                        final g_2 ref = j_2.b().a("User").c(((zzn) user).b.a_5);

                                        //Listening for value changes in the current User node.
                                        ref.b(new v() {
                                            @Override
                                            public void a(c.f.c.m.a_2 dataSnapshot) {

                                                //If the current User does not exist inside database, create the User.
                                                if (!dataSnapshot.a()) {

                                                    Calendar calendar = Calendar.getInstance();
                                                    SimpleDateFormat simpleDateFormat =
                                                            new SimpleDateFormat("MMM dd, yyyy");

                                                    SimpleDateFormat simpleDateFormat2 =
                                                            new SimpleDateFormat("hh:mm a");

                                                    String date = simpleDateFormat.format(calendar.getTime());
                                                    String time = simpleDateFormat2.format(calendar.getTime());

                                                    //Set required data about User in save.
                                                    Earn earn = new Earn();
                                                    earn.setName(account.e);
                                                    earn.setCoins(250); earn.setUid(((zzn) user).b.a_5);
                                                    earn.setLifeTimeEarning(250);
                                                    earn.setRated(false);
                                                    earn.setDate(date);
                                                    earn.setTime(time);
                                                    earn.setReferredBy(null);
                                                    earn.setReferred(false);
                                                    earn.setDisabled(false);
                                                    earn.setEmail(account.d);

                                                    //Initialize data-save process.
                                                    e0<Void> voidTask = (e0<Void>) ref.a(earn);

                                                    //Add listener when data-save process is successful.
                                                    voidTask.a(k.a, new f_2<Void>() {
                                                        @Override
                                                        public void onSuccess(Void aVoid) {
                                                            //Earning node initialized for ReferralEarnings
                                                            Map<String, Object> map = new HashMap<>();
                                                            map.put("earning", 0);
                                                            e0<Void> referralTask = (e0<Void>) j_2.b().a("ReferralEarnings")
                                                                    .c(((zzn) user).b.a_5).a(map);
                                                            referralTask.a(k.a, new ReferralSuccessListener(GoogleSignInCallback.this));
                                                            referralTask.a(k.a, new ReferralFailureListener(GoogleSignInCallback.this));
                                                        }
                                                    });

                                                    //Add listener when data-save process fails.
                                                    voidTask.a(k.a, new e_2() {
                                                        @Override
                                                        public void a(Exception e) {
                                                            loginFragment.progressDialog.dismiss();
                                                            if (loginFragment.getActivity() != null) {
                                                                Toast.makeText(loginFragment.getActivity(), "Failure: " +
                                                                        e.getMessage(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void a(b_2 databaseError) {
                                                Toast.makeText(loginFragment.getActivity(), "" +
                                                        databaseError.b,
                                                        Toast.LENGTH_SHORT).show();

                                            }
                                        });

                                    }
                                } else {
                                Log.d("Google Sign In", "Failed");
                                loginFragment.progressDialog.dismiss();
                                Toast.makeText(loginFragment.getActivity(), "Authentication Failed", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
        } else {
            //Authenticating user
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
            i_2<AuthResult> authTask = loginFragment.firebaseAuth.a(credential);

            //Listener for when Google auth task completes.
            ((e0<AuthResult>) authTask).a(k.a, new d_2<AuthResult>() {
                @Override
                public void a(i_2<AuthResult> task) {
                    if (loginFragment.getActivity() == null) return;
                    if (task.d()) {
                        loginFragment.progressDialog.dismiss();
                        loginFragment.startActivity(new Intent(loginFragment.getActivity(), MainActivity.class));
                        loginFragment.getActivity().finish();
                }
                else {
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
