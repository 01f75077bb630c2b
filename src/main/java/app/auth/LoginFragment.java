/*
 * Login screen that offers three flows, each showing the shared progress dialog and reacting to an
 * asynchronous Firebase or Google task on the main thread. Google sign-in launches the account
 * picker, then looks up the sign-in methods for the returned email and hands the id token to
 * GoogleSignInCallback. Email and password sign-in and password reset build Firebase auth
 * operations directly and run them through the auth backend. A successful sign-in swaps
 * EarnsFragment into frame_container, and the register link swaps in RegisterFragment.
 * onViewCreated creates the dialog, the auth instance and the sign-in client that every click
 * handler uses, so no handler can run before it.
 */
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

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.internal.ActionCodeRequestType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.auth.internal.AuthOperation;
import com.google.firebase.auth.internal.AuthBackend;

import com.galmenia.smartearn.Fragments.EarnsFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mjs.smartearn.R;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.SendPasswordResetOperation;
import com.google.firebase.auth.internal.SignInWithEmailOperation;

public class LoginFragment extends Fragment {
    /**
     * Request code passed to startActivityForResult and checked in onActivityResult, so only the
     * Google account picker's result is handled there.
     */
    private static final int RC_SIGN_IN = 9001;
    public EditText emailField;
    public EditText passwordField;
    public FirebaseAuth firebaseAuth;
    /**
     * Captured once in onViewCreated, which runs before onStart. A user already signed in when the
     * screen opens is therefore sent straight to EarnsFragment.
     */
    public FirebaseUser currentUser;
    public Dialog progressDialog;
    public GoogleSignInClient googleSignInClient;
    public ImageView passwordToggle;
    public RelativeLayout googleSignInButton;

    /**
     * Static helper that only delegates to replaceFragment; the register link uses it.
     */
    public static void navigateToFragment(LoginFragment loginFragment, Fragment fragment) {
        loginFragment.replaceFragment(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String idToken = account.idToken;
                String email = account.email;
                progressDialog.show();
                Task<SignInMethodQueryResult> signInMethods = firebaseAuth.fetchSignInMethodsForEmail(email);

                GoogleSignInCallback callback = new GoogleSignInCallback(this, idToken);
                signInMethods.addOnCompleteListener(TaskExecutors.MAIN_THREAD, callback);

                IgnoreErrorListener ignoreListener = new IgnoreErrorListener(this);
                signInMethods.addOnFailureListener(TaskExecutors.MAIN_THREAD, ignoreListener);

            } catch (ApiException e) {
                // The dialog is shown only after getResult succeeds, so on this path it was never
                // opened and needs no dismiss.
                Toast.makeText(getActivity(), "Google sign in failed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework adds the
        // returned view itself.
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
        // Pinning fontScale to 1.0 and recomputing scaledDensity as 1.0 times density makes sp
        // equal dp, so the user's system font size is ignored. For example, with density 2.0 a
        // 14sp label renders at 28px at any font setting.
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

        // requestIdToken makes the returned account carry the idToken read in onActivityResult,
        // and requestEmail supplies the email used for the sign-in method lookup.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.OAuthClientId))
                .requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        googleSignInButton = view.findViewById(R.id.google);
        googleSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = googleSignInClient.getSignInIntent();
                // Launched from the fragment, so the result arrives in this fragment's
                // onActivityResult with RC_SIGN_IN.
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });

        if (getActivity() != null)
        {
            // Initializes the default Firebase app before FirebaseAuth.getInstance is called
            // below.
            FirebaseApp.initializeApp(getActivity());
        }

        if (getActivity() != null)
        {
            // One dialog serves all three flows. Touches outside it don't close it, so it stays up
            // while a request is pending, and its transparent window background leaves only
            // progress_layout visible.
            progressDialog = new Dialog(getActivity());
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progress_layout);

        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.currentUser;

        emailField = view.findViewById(R.id.email);
        passwordField = view.findViewById(R.id.password);

        passwordToggle = view.findViewById(R.id.secure);

        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares against the shared PasswordTransformationMethod instance. If the field
                // is masked, it switches to HideReturnsTransformationMethod, which shows the text,
                // and sets the lockedeye icon; otherwise it masks the field again and sets the eye
                // icon.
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
            public void onClick(View view1) {
                // The dialog opens before validation, so an empty email closes it again straight
                // away.
                progressDialog.show();

                String email = emailField.getText().toString();
                if (email.isEmpty()) {
                    emailField.setError("Please enter email id");
                    emailField.requestFocus();
                    progressDialog.dismiss();
                } else {
                    // Builds the password-reset request and hands it to the auth backend
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(email);
                    // The settings carry the PASSWORD_RESET request type. They go into a
                    // SendPasswordResetOperation with the email and the auth instance's tenantId,
                    // and the operation is bound to the same FirebaseApp.
                    ActionCodeSettings settings = new ActionCodeSettings(new ActionCodeSettings.Builder(null));
                    int requestType = settings.requestType = ActionCodeRequestType.PASSWORD_RESET.value;
                    AuthBackend authApi = firebaseAuth.authApi;
                    FirebaseApp firebaseApp = firebaseAuth.app;
                    String authOption = firebaseAuth.tenantId;
                    settings.requestType = requestType;
                    AuthOperation resetOperation = new SendPasswordResetOperation(email, settings, authOption, "sendPasswordResetEmail");
                    resetOperation.setFirebaseApp(firebaseApp);
                    // execute starts the operation, and resultOf turns it into the Task<Void> that
                    // the listeners below attach to.
                    Task<Void> resetTask = authApi.resultOf(authApi.execute(resetOperation), resetOperation);

                    OnCompleteListener<Void> listener = new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {

                            // This listener acts only on success; failures are reported by the
                            // separate failure listener, which also closes the dialog. Both run on
                            // the main thread, so they can touch views and show toasts.
                            if (task.isSuccessful()) {
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(), "Verification email is sent check....", Toast.LENGTH_SHORT).show();

                            }


                        }
                    };

                    resetTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);

                    OnFailureListener failureListener = new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            progressDialog.dismiss();
                            // The exception message is appended, so the user sees the backend's
                            // reason.
                            Toast.makeText(getActivity(), "Failure: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    };

                    resetTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                }


            }
        });

        RelativeLayout loginButton = view.findViewById(R.id.loginC);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {

                // Email is checked before password, so when both are empty only the email field
                // shows an error.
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
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    AuthBackend authApi = firebaseAuth.authApi;
                    FirebaseApp firebaseApp = firebaseAuth.app;
                    String authOption = firebaseAuth.tenantId;
                    // The SignedInCallback is created as an inner instance of this firebaseAuth
                    // and attached to the sign-in operation, together with the tenantId and the
                    // app binding.
                    FirebaseAuth.SignedInCallback signInCallback = firebaseAuth.new SignedInCallback();
                    AuthOperation signInOperation = new SignInWithEmailOperation(email, password, authOption);
                    signInOperation.setFirebaseApp(firebaseApp);
                    signInOperation.setCallback(signInCallback);
                    Task<AuthResult> signInTask = authApi.resultOf(authApi.execute(signInOperation), signInOperation);

                    OnCompleteListener<AuthResult> listener = new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {


                            if (task.isSuccessful()) {
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(), "Login Successful", Toast.LENGTH_SHORT).show();
                                // The replace is not added to the back stack, so pressing back
                                // from EarnsFragment does not reverse it to this screen.
                                replaceFragment(new EarnsFragment());
                            }


                        }
                    };


                    signInTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);

                    OnFailureListener failureListener = new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            progressDialog.dismiss();
                            // Unlike the reset flow, this failure toast gives no exception text.
                            Toast.makeText(getActivity(), "Login Failed", Toast.LENGTH_SHORT).show();
                        }
                    };

                    signInTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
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

    /**
     * Does nothing when the fragment is detached and getActivity is null, which can happen when a
     * task completes after the user has left. Otherwise it builds a transaction on the activity's
     * support manager that replaces whatever occupies frame_container. commit is asynchronous, so
     * the swap happens on a later main-thread pass.
     */
    public final void replaceFragment(Fragment fragment) {
        if (getActivity() != null)
        {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.commit();
        }

    }
}
