package app.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import androidx.fragment.app.Fragment;

import b.m.d.p;

import c.f.b.c.c.a.d.a_2;
import c.f.b.c.e.l.b_2;
import c.f.b.c.e.m.q;
import c.f.b.c.i.h.z0;
import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.k.n;
import c.f.c.k.p.a.a1;
import c.f.c.k.p.a.h_2;

import com.galmenia.smartearn.Fragments.EarnsFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mjs.smartearn.R;

public class LoginFragment extends Fragment {
    private static final int RC_SIGN_IN = 9001;
    public EditText emailField;
    public EditText passwordField;
    public FirebaseAuth firebaseAuth;
    public FirebaseUser currentUser;
    public Dialog progressDialog;
    public a_2 googleSignInClient;
    public ImageView passwordToggle;
    public RelativeLayout googleSignInButton;

    public static void navigateToFragment(LoginFragment loginFragment, Fragment fragment) {
        loginFragment.replaceFragment(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            i_2<GoogleSignInAccount> task = a.a.a.a.a_2.a(data);
            try {
                GoogleSignInAccount account = task.a(b_2.class);
                String idToken = account.c_4;
                String email = account.d;
                progressDialog.show();
                i_2<n> signInMethods = firebaseAuth.a(email);

                GoogleSignInCallback callback = new GoogleSignInCallback(this, idToken);
                ((c.f.b.c.m.e0<n>) signInMethods).a(k.a, callback);

                IgnoreErrorListener ignoreListener = new IgnoreErrorListener(this);
                ((c.f.b.c.m.e0<n>) signInMethods).a(k.a, ignoreListener);

            } catch (b_2 e) {
                Toast.makeText(getActivity(), "Google sign in failed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_ui, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (currentUser != null) {
            replaceFragment(new EarnsFragment());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (getActivity() != null) {
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getActivity().getResources().updateConfiguration(configuration, metrics);
        }

        GoogleSignInOptions gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.p)
                .a(getString(R.string.OAuthClientId))
                .b().a();
        googleSignInClient = a.a.a.a.a_2.a(getActivity(), gso);

        googleSignInButton = view.findViewById(R.id.google);
        googleSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = googleSignInClient.b();
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });

        if (getActivity() != null)
        {
            c.f.c.d_2.a(getActivity());
        }

        if (getActivity() != null)
        {
            progressDialog = new Dialog(getActivity());
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progress_layout);

        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.f;

        emailField = view.findViewById(R.id.email);
        passwordField = view.findViewById(R.id.password);

        passwordToggle = view.findViewById(R.id.secure);

        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordField.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                    passwordToggle.setImageResource(R.mipmap.lockedeye);
                    passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordToggle.setImageResource(R.mipmap.eye);
                    passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        final TextView forgotPasswordButton = view.findViewById(R.id.forgot_password);
        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viwe1) {
                progressDialog.show();

                String email = emailField.getText().toString();
                if (email.isEmpty()) {
                    emailField.setError("Please enter email id");
                    emailField.requestFocus();
                    progressDialog.dismiss();
                } else {
                    // Builds the password-reset request and hands it to the auth backend
                    q.b(email);
                    q.b(email);
                    ActionCodeSettings settings = new ActionCodeSettings(new ActionCodeSettings.a_2(null));
                    int requestType = settings.i = z0.PASSWORD_RESET.a;
                    h_2 authApi = firebaseAuth.e;
                    c.f.c.d_2 firebaseApp = firebaseAuth.a_5;
                    String authOption = firebaseAuth.h;
                    settings.i = requestType;
                    a1 resetOperation = new c.f.c.k.p.a.f0(email, settings, authOption, "sendPasswordResetEmail");
                    resetOperation.a(firebaseApp);
                    i_2<Void> voidI_2 = authApi.a(authApi.b(resetOperation), resetOperation);

                    c.f.b.c.m.d_2<Void> listener = new c.f.b.c.m.d_2<Void>() {
                        @Override
                        public void a(i_2<Void> task) {

                            if (task.d()) {
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(), "Verification email is sent check....", Toast.LENGTH_SHORT).show();

                            }


                        }
                    };

                    ((c.f.b.c.m.e0<Void>) voidI_2).a(k.a, listener);

                    c.f.b.c.m.e_2 failureListener = new c.f.b.c.m.e_2() {
                        @Override
                        public void a(Exception e) {
                            progressDialog.dismiss();
                            Toast.makeText(getActivity(), "Failure: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    };

                    ((c.f.b.c.m.e0<Void>) voidI_2).a(k.a, failureListener);
                }


            }
        });

        RelativeLayout loginButton = view.findViewById(R.id.loginC);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {

                progressDialog.show();
                String email = emailField.getText().toString();
                String password = passwordField.getText().toString();

                if (email.isEmpty()) {
                    emailField.setError("Please enter email id");
                    emailField.requestFocus();
                    progressDialog.dismiss();
                } else if (password.isEmpty()) {
                    passwordField.setError("Enter password");
                    passwordField.requestFocus();
                    progressDialog.dismiss();
                } else {
                    // Builds the e-mail/password sign-in request and hands it to the auth backend
                    q.b(email);
                    q.b(password);
                    h_2 authApi = firebaseAuth.e;
                    c.f.c.d_2 firebaseApp = firebaseAuth.a_5;
                    String authOption = firebaseAuth.h;
                    FirebaseAuth.d_2 signInCallback = firebaseAuth.new d_2();
                    a1 signInOperation = new c.f.c.k.p.a.j0(email, password, authOption);
                    signInOperation.a(firebaseApp);
                    signInOperation.a(signInCallback);
                    i_2<AuthResult> authResultI_2 = authApi.a(authApi.b(signInOperation), signInOperation);

                    c.f.b.c.m.d_2<AuthResult> listener = new c.f.b.c.m.d_2<AuthResult>() {
                        @Override
                        public void a(i_2<AuthResult> task) {


                            if (task.d()) {
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(), "Login Successful", Toast.LENGTH_SHORT).show();
                                replaceFragment(new EarnsFragment());
                            }


                        }
                    };


                    ((c.f.b.c.m.e0<AuthResult>) authResultI_2).a(k.a, listener);

                    c.f.b.c.m.e_2 failureListener = new c.f.b.c.m.e_2() {
                        @Override
                        public void a(Exception e) {
                            progressDialog.dismiss();
                            Toast.makeText(getActivity(), "Login Failed", Toast.LENGTH_SHORT).show();
                        }
                    };

                    ((c.f.b.c.m.e0<AuthResult>) authResultI_2).a(k.a, failureListener);
                }
            }
        });
        TextView registerButton = view.findViewById(R.id.reg);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToFragment(LoginFragment.this, new RegisterFragment());
            }
        });
    }

    public final void replaceFragment(Fragment fragment) {
        if (getActivity() != null)
        {
            p fragmentManager = getActivity().getSupportFragmentManager();
            b.m.d.v fragmentTransaction = new b.m.d.a_2(fragmentManager);
            fragmentTransaction.a(R.id.frame_container, fragment);
            fragmentTransaction.a();
        }

    }
}
