package app.auth;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import b.m.d.p;

import c.f.b.c.c.a.d.a_2;
import c.f.b.c.e.l.b_2;
import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.k.n;
import c.f.c.m.g_2;
import c.f.c.m.j_2;
import c.f.c.o.c_2;

import com.galmenia.smartearn.Fragments.EarnsFragment;
import com.galmenia.smartearn.Models.Earn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzn;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.mjs.smartearn.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RegisterFragment extends Fragment{
    public FirebaseAuth auth;
    public EditText emailField;
    public EditText passwordField;
    public EditText usernameField;
    public FirebaseUser user;
    public RelativeLayout googleButton;
    public Dialog progressDialog;
    public ImageView secureToggle;
    public g_2 userRef;
    public String referralCode;
    public int coins = 0;
    public boolean referred = false;
    public a_2 googleSignInClient;

    public RegisterFragment(){}
    public String date;
    public String time;

    public final void replaceFragment(Fragment fragment) {
        if(getActivity()==null){
            return;
        }
        p fragmentManager = getActivity().getSupportFragmentManager();
        b.m.d.v fragmentTransaction = new b.m.d.a_2(fragmentManager);

        fragmentTransaction.a(R.id.frame_container, fragment);
        fragmentTransaction.a();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==9001){
            i_2<GoogleSignInAccount> task = a.a.a.a.a_2.a(data);
            try{
                GoogleSignInAccount account = task.a(b_2.class);
                String idToken = account.c_4;
                String email = account.d;
                progressDialog.show();
                i_2<n> task1 = auth.a(email);
                task1.a(k.a, new GoogleSignInCallback2(this,idToken));
                task1.a(k.a, new NoOpFailureListener(this));
            }catch(b_2 e){
                Toast.makeText(getActivity(),"Google sign in failed",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_ui, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(user!=null){
            replaceFragment(new EarnsFragment());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Keep text size independent of the system font scale
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        if(getActivity()!=null){
            WindowManager windowManager = (WindowManager) getActivity().getSystemService("window");
            if(windowManager!=null){
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            }
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
            getActivity().getResources().updateConfiguration(configuration, displayMetrics);
        }

        //Google Sign In
        GoogleSignInOptions.a_2 gsoBuilder = new GoogleSignInOptions.a_2(
                GoogleSignInOptions.p
        );
        gsoBuilder.a(getString(R.string.OAuthClientId));
        gsoBuilder.b();
        GoogleSignInOptions gso = gsoBuilder.a();
        googleSignInClient = a.a.a.a.a_2.a(getActivity(),gso);

        //decode referral string using dynamic link
        i_2<c_2> ret = c.f.c.o.b_2.a().a(getActivity().getIntent());
        ret.a(k.a,new c.f.b.c.m.f_2<c_2>() {
            @Override
            public void onSuccess(c_2 pendingDynamicLinkData) {
                if(pendingDynamicLinkData!=null){
                    Uri deepLink = null;
                    c_2 data = pendingDynamicLinkData;
                    DynamicLinkData link = data.a;
                    if(link!=null){
                        String l = link.b;
                        if(l!=null){
                            deepLink = Uri.parse(l);
                        }
                    }
                    if(deepLink==null) return;
                    String referLink = deepLink.toString();
                    try{
                        referred = true;
                        referralCode = referLink.substring(referLink.lastIndexOf("?")+1);
                    }catch(Exception e){
                    }
                }
            }
        });

        //Initialize Google Button
        googleButton = view.findViewById(R.id.google);
        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = googleSignInClient.b();
                startActivityForResult(intent,9001);
            }
        });

        if(getActivity()!=null){
            c.f.c.d_2.a(getActivity());
        }

        //Initialize buffer dialog
        if(getActivity()!=null){
            progressDialog = new Dialog(getActivity());
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progress_layout);
        if(progressDialog.getWindow()!=null){
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        //Initialize Firebase Objects
        auth = FirebaseAuth.getInstance();
        user = auth.f;

        //Initialize widgets
        usernameField = view.findViewById(R.id.username);
        emailField = view.findViewById(R.id.email);
        passwordField = view.findViewById(R.id.password);
        secureToggle = view.findViewById(R.id.secure);
        secureToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(passwordField.getTransformationMethod().equals(android.text.method.PasswordTransformationMethod.getInstance())){
                    //visible
                    secureToggle.setImageResource(R.mipmap.lockedeye);
                    passwordField.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance());
                }else{
                    //invisible
                    secureToggle.setImageResource(R.mipmap.eye);
                    passwordField.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
                }
            }
        });

        //Add current time and date to object
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("MMM dd, yyyy");
        date = mdformat.format(calendar.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        time = dateFormat.format(calendar.getTime());

        // REGISTER BUTTON
        RelativeLayout register = view.findViewById(R.id.register);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                final String email = emailField.getText().toString();
                final String password = passwordField.getText().toString();
                final String username = usernameField.getText().toString();
                if(email.isEmpty()){
                    emailField.setError("Please enter email id");
                    emailField.requestFocus();
                    progressDialog.dismiss();
                }else if(password.isEmpty()){
                    passwordField.setError("Enter password");
                    passwordField.requestFocus();
                    progressDialog.dismiss();
                }else if(username.isEmpty()){
                    usernameField.setError("Enter Username");
                    usernameField.requestFocus();
                    progressDialog.dismiss();
                }else {
                    i_2<n> signupMethods = auth.a(email);
                    signupMethods.a(k.a, new c.f.b.c.m.d_2<n>() {
                        @Override
                        public void a(i_2<n> task) {
                            if(!task.d()) return;
                            if(task.b().a().isEmpty()){
                                i_2<AuthResult> signup = auth.a(email, password);
                                signup.a(k.a, new c.f.b.c.m.d_2<AuthResult>() {
                                    @Override
                                    public void a(i_2<AuthResult> task) {
                                        if (task.d()) {
                                            progressDialog.dismiss();
                                            if (getActivity() != null) {
                                                Toast.makeText(getActivity(), "Registration Successful", Toast.LENGTH_SHORT).show();
                                            }

                                            final FirebaseUser user1 = FirebaseAuth.getInstance().f;
                                            if(user1!=null){
                                                userRef = j_2.b().a("User").c(((zzn) user1).b.a_5);
                                                userRef.b(new c.f.c.m.v() {
                                                    @Override
                                                    public void a(@NonNull c.f.c.m.a_2 dataSnapshot) {
                                                        if (!dataSnapshot.a()) {
                                                            coins = 250;
                                                            Earn earn = new Earn();
                                                            earn.setName(username);
                                                            earn.setCoins(coins);
                                                            earn.setUid(((zzn) user1).b.a_5);
                                                            earn.setLifeTimeEarning(coins);
                                                            earn.setRated(false);
                                                            earn.setDate(date);
                                                            earn.setTime(time);
                                                            if (referred) {
                                                                earn.setReferredBy(referralCode);
                                                                earn.setReferred(true);
                                                            } else {
                                                                earn.setReferredBy(null);
                                                                earn.setReferred(false);
                                                            }
                                                            earn.setDisabled(false);
                                                            earn.setEmail(email);

                                                            i_2<Void> userSnapshot = userRef.a(earn);
                                                            userSnapshot.a(k.a, new c.f.b.c.m.f_2<Void>() {
                                                                @Override
                                                                public void onSuccess(Void aVoid) {
                                                                    Map<String, Object> referralNum = new HashMap<>();
                                                                    referralNum.put("earning", 0);
                                                                    i_2<Void> Commissions = j_2.b().a("ReferralEarnings").c(((zzn) user1).b.a_5)
                                                                            .a(referralNum);
                                                                    Commissions.a(k.a, new ReferralWriteSuccessListener(RegisterFragment.this));
                                                                    Commissions.a(k.a, new RegisterFailureHandler(RegisterFragment.this));
                                                                }
                                                            });
                                                            userSnapshot.a(k.a, new c.f.b.c.m.e_2() {
                                                                @Override
                                                                public void a(@NonNull Exception e) {
                                                                    if (getActivity() != null) {
                                                                        Toast.makeText(getActivity(), "Failure: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    }

                                                    @Override
                                                    public void a(@NonNull c.f.c.m.b_2 databaseError) {

                                                    }
                                                });
                                            }

                                            replaceFragment(new EarnsFragment());

                                        }

                                    }
                                });
                                signup.a(k.a, new c.f.b.c.m.e_2() {
                                    @Override
                                    public void a(Exception e) {
                                        progressDialog.dismiss();
                                        if (getActivity() != null) {
                                            Toast.makeText(getActivity(), "Registration Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }else{
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(),"Email already registered. Register with new email.",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    signupMethods.a(k.a, new c.f.b.c.m.e_2() {
                        @Override
                        public void a(Exception e) {
                            progressDialog.dismiss();
                            Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        // ALREADY HAVE AN ACCOUNT? LOGIN
        TextView loginLink = view.findViewById(R.id.alreadys);
        loginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(RegisterFragment.this,new LoginFragment());
            }
        });
    }

    public static void navigate(RegisterFragment registerFragment, Fragment fragment) {
        registerFragment.replaceFragment(fragment);
    }
}
