package app.auth;

import a.a.a.a.a_2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.k.n;
import c.f.c.m.g_2;
import c.f.c.m.j_2;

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

public class GoogleSignInCallback2 implements c.f.b.c.m.d_2<n> {
    public final String idToken;
    public final RegisterFragment host;

    public GoogleSignInCallback2(RegisterFragment registerFragment, String idToken) {
        this.host = registerFragment;
        this.idToken = idToken;
    }

    @Override
    public void a(@NonNull i_2<n> task) {
        if(!task.d()){
            host.progressDialog.dismiss();
            Toast.makeText(host.getActivity(),"Authentication Failed",Toast.LENGTH_SHORT).show();
            return;
        }
        if(task.b().a().isEmpty()){
            //brand new account
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);

            host.auth.a(credential).a(host.getActivity(),new c.f.b.c.m.d_2<AuthResult>() {
                @Override
                public void a(@NonNull i_2<AuthResult> task) {
                    if(task.d()){
                        Log.d("Google Sign In","Success");
                        final GoogleSignInAccount account = a_2.a((Context) host.getActivity());
                        //Register new email to trigger referral payment
                        final FirebaseUser user = FirebaseAuth.getInstance().f;
                        if (user != null) {
                            final g_2 userRef = j_2.b().a("User").c(((zzn) user).b.a_5);
                            userRef.b(new c.f.c.m.v() {
                                @Override
                                public void a(@NonNull c.f.c.m.a_2 snapshot) {
                                    if (!snapshot.a()) {
                                        //new user
                                        host.coins = 250;
                                        Earn earn = new Earn();
                                        earn.setName(account.e);
                                        earn.setCoins(host.coins);
                                        earn.setUid(((zzn) user).b.a_5);
                                        earn.setLifeTimeEarning(host.coins);
                                        earn.setRated(false);
                                        earn.setDate(host.date);
                                        earn.setTime(host.time);
                                        if (host.referred) {
                                            earn.setReferredBy(host.referralCode);
                                            earn.setReferred(true);
                                        } else {
                                            earn.setReferredBy(null);
                                            earn.setReferred(false);
                                        }
                                        earn.setDisabled(false);
                                        earn.setEmail(account.d);



                                        i_2<Void> userSnapshot = userRef.a(earn);
                                        userSnapshot.a(k.a, new c.f.b.c.m.f_2<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                Map<String, Object> referralNum = new HashMap<>();
                                                referralNum.put("earning", 0);
                                                i_2<Void> Commissions = j_2.b().a("ReferralEarnings").c(((zzn) user).b.a_5)
                                                        .a(referralNum);
                                                Commissions.a(k.a, new CommissionWriteListener(host, user));
                                                Commissions.a(k.a, new GoogleSignInFailureListener(host));
                                            }
                                        });
                                        userSnapshot.a(k.a, new c.f.b.c.m.e_2() {
                                            @Override
                                            public void a(@NonNull Exception e) {
                                                host.progressDialog.dismiss();
                                                if (host.getActivity() != null) {
                                                    Toast.makeText(host.getActivity(), "Failure: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void a(@NonNull c.f.c.m.b_2 databaseError) {
                                    Toast.makeText(host.getActivity(),""+databaseError.b,Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }else{
                        Log.d("Google Sign In","Failed");
                        host.progressDialog.dismiss();
                        Toast.makeText(host.getActivity(),"Authentication Failed",Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }else{
            //exists with email id
            GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);

            i_2<AuthResult> signInTask = host.auth.a(credential);
            signInTask.a(k.a, new c.f.b.c.m.d_2<AuthResult>() {
                @Override
                public void a(@NonNull i_2<AuthResult> task) {
                    if(host.getActivity() == null) return;
                    if(task.d()){
                        host.progressDialog.dismiss();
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
