/*
 * Registration screen offering email/password sign-up and Google sign-in, and capturing a referral
 * code from a dynamic link. onViewCreated wires the widgets, builds the Google client and creates
 * the progress dialog. It also reads any dynamic link into referred and referralCode and records a
 * date and time. The register button validates the fields, checks whether the email already has
 * sign-in methods, creates the account, then writes an Earn record under User/<uid> and a zeroed
 * ReferralEarnings/<uid> entry. The Google button returns through onActivityResult to
 * RegisterGoogleSignInCallback. The public fields are shared state that the listener classes read,
 * so progressDialog must exist before any handler shows it.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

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
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class RegisterFragment extends Fragment{
    public FirebaseAuth auth;
    public EditText emailField;
    public EditText passwordField;
    public EditText usernameField;
    public FirebaseUser user;
    public RelativeLayout googleButton;
    /**
     * Shown before each asynchronous step and dismissed by the callbacks, including the separate
     * listener classes; it is created in onViewCreated and is null before then.
     */
    public Dialog progressDialog;
    public ImageView secureToggle;
    public DatabaseReference userRef;
    /**
     * The text after the last "?" in the deep link; it is used as the User and Commissions child
     * key for referral credit, and stays null when no link resolved.
     */
    public String referralCode;
    /**
     * Set to 250 when a new user record is written, and stored as both coins and lifeTimeEarning.
     */
    public int coins = 0;
    /**
     * Becomes true as soon as a deep link is parsed; it stays false when the app was opened
     * without one.
     */
    public boolean referred = false;
    public GoogleSignInClient googleSignInClient;

    public RegisterFragment(){}
    /**
     * date and time are captured once in onViewCreated, so the stored values reflect when the
     * screen opened, not when the user pressed register.
     */
    public String date;
    public String time;

    /**
     * Does nothing when the fragment is detached. Otherwise it swaps the fragment in
     * frame_container without adding to the back stack, so Back does not return to this screen.
     */
    public final void replaceFragment(Fragment fragment) {
        if(getActivity()==null){
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);

        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9001 matches the request code passed to startActivityForResult by the Google button.
        if(requestCode==9001){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try{
                // getResult throws ApiException when sign-in was cancelled or failed, which lands
                // in the catch below with a generic toast.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // idToken is present because the options request it; it is handed to
                // RegisterGoogleSignInCallback along with the sign-in method lookup.
                String idToken = account.idToken;
                String email = account.email;
                progressDialog.show();
                // The sign-in methods for the Google email decide in the callback how this account
                // is handled; the dialog shown just before is left for that callback to close.
                Task<SignInMethodQueryResult> signInMethods = auth.fetchSignInMethodsForEmail(email);
                signInMethods.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new RegisterGoogleSignInCallback(this,idToken));
                signInMethods.addOnFailureListener(TaskExecutors.MAIN_THREAD, new NoOpFailureListener(this));
            }catch(ApiException e){
                Toast.makeText(getActivity(),"Google sign in failed",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_ui, container, false);
    }

    /**
     * onViewCreated runs before onStart and sets user from auth.currentUser, so an already
     * signed-in user is sent straight to EarnsFragment.
     */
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
        // Forcing fontScale to 1 and setting scaledDensity equal to density makes sp units match
        // dp. For example, at density 2.0 with a system font scale of 1.3, scaledDensity becomes
        // 2.0 instead of 2.6.
        configuration.fontScale = 1.0f;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        if(getActivity()!=null){
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            if(windowManager!=null){
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            }
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
            getActivity().getResources().updateConfiguration(configuration, displayMetrics);
        }

        //Google Sign In
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
        );
        // Requesting the ID token with the client id and requesting the email make account.idToken
        // and account.email available in onActivityResult.
        gsoBuilder.requestIdToken(getString(R.string.OAuthClientId));
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();
        googleSignInClient = GoogleSignIn.getClient(getActivity(),gso);

        //decode referral string using dynamic link
        Task<PendingDynamicLinkData> dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(getActivity().getIntent());
        // The link resolves asynchronously, so referred and referralCode are only set once it
        // completes; a registration submitted earlier is stored as not referred.
        dynamicLink.addOnSuccessListener(TaskExecutors.MAIN_THREAD,new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                if(pendingDynamicLinkData!=null){
                    Uri deepLink = null;
                    DynamicLinkData linkData = pendingDynamicLinkData.dynamicLinkData;
                    if(linkData!=null){
                        String link = linkData.deepLink;
                        if(link!=null){
                            deepLink = Uri.parse(link);
                        }
                    }
                    // A link object without a deep link leaves both referral fields unchanged.
                    if(deepLink==null) return;
                    String referLink = deepLink.toString();
                    try{
                        referred = true;
                        // lastIndexOf plus one takes everything after the final "?", so a link
                        // ending in ?abc gives abc. With no "?", the result is -1 + 1 = 0, and the
                        // whole link becomes the code.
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
                Intent intent = googleSignInClient.getSignInIntent();
                // The result comes back to onActivityResult under request code 9001.
                startActivityForResult(intent,9001);
            }
        });

        if(getActivity()!=null){
            FirebaseApp.initializeApp(getActivity());
        }

        //Initialize buffer dialog
        if(getActivity()!=null){
            // The dialog is created only when an activity is attached; the following lines assume
            // it exists.
            progressDialog = new Dialog(getActivity());
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.progress_layout);
        if(progressDialog.getWindow()!=null){
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        //Initialize Firebase Objects
        auth = FirebaseAuth.getInstance();
        // Null when nobody is signed in; onStart reads this value.
        user = auth.currentUser;

        //Initialize widgets
        usernameField = view.findViewById(R.id.username);
        emailField = view.findViewById(R.id.email);
        passwordField = view.findViewById(R.id.password);
        secureToggle = view.findViewById(R.id.secure);
        secureToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password field is compared against the shared PasswordTransformationMethod
                // instance. When masked, the text is revealed with
                // HideReturnsTransformationMethod; otherwise masking is restored, and the icon
                // switches each time.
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
        // The date uses a month abbreviation, day and four-digit year, and the time uses a 12-hour
        // clock with an AM/PM marker, both in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        date = dateFormat.format(calendar.getTime());
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        time = timeFormat.format(calendar.getTime());

        // REGISTER BUTTON
        RelativeLayout register = view.findViewById(R.id.register);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before validation, so each failed check below must dismiss
                // it again.
                progressDialog.show();
                final String email = emailField.getText().toString();
                final String password = passwordField.getText().toString();
                final String username = usernameField.getText().toString();
                // Checks run in the order email, password, username, and only the first empty
                // field is flagged and focused.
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
                    // An empty list of sign-in methods means no account exists for this email, so
                    // it can be created; any existing method leads to the already-registered
                    // toast.
                    Task<SignInMethodQueryResult> signupMethods = auth.fetchSignInMethodsForEmail(email);
                    signupMethods.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<SignInMethodQueryResult>() {
                        @Override
                        public void onComplete(Task<SignInMethodQueryResult> task) {
                            // An unsuccessful lookup returns here without closing the dialog; the
                            // failure listener added below does that.
                            if(!task.isSuccessful()) return;
                            if(task.getResult().getSignInMethods().isEmpty()){
                                Task<AuthResult> signup = auth.createUserWithEmailAndPassword(email, password);
                                signup.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(Task<AuthResult> task) {
                                        // An unsuccessful sign-up is reported by the failure
                                        // listener on signup, which also dismisses the dialog.
                                        if (task.isSuccessful()) {
                                            progressDialog.dismiss();
                                            if (getActivity() != null) {
                                                Toast.makeText(getActivity(), "Registration Successful", Toast.LENGTH_SHORT).show();
                                            }

                                            // After createUserWithEmailAndPassword succeeds, the
                                            // current user is the account just created.
                                            final FirebaseUser newUser = FirebaseAuth.getInstance().currentUser;
                                            if(newUser!=null){
                                                userRef = FirebaseDatabase.getInstance().getReference("User").child(((zzn) newUser).userInfo.uid);
                                                // A value listener stays attached and fires on the
                                                // initial read and on every later change. The write
                                                // below triggers it again, but the record then
                                                // exists, so no second write happens.
                                                userRef.addValueEventListener(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                        // The record is built only when User/<uid> is
                                                        // absent, so existing data is never overwritten.
                                                        if (!dataSnapshot.exists()) {
                                                            coins = 250;
                                                            Earn earn = new Earn();
                                                            earn.setName(username);
                                                            earn.setCoins(coins);
                                                            earn.setUid(((zzn) newUser).userInfo.uid);
                                                            earn.setLifeTimeEarning(coins);
                                                            earn.setRated(false);
                                                            earn.setDate(date);
                                                            earn.setTime(time);
                                                            // Takes the referral values from the dynamic link;
                                                            // without one, referredBy is stored as null.
                                                            if (referred) {
                                                                earn.setReferredBy(referralCode);
                                                                earn.setReferred(true);
                                                            } else {
                                                                earn.setReferredBy(null);
                                                                earn.setReferred(false);
                                                            }
                                                            earn.setDisabled(false);
                                                            earn.setEmail(email);

                                                            // On success, a ReferralEarnings/<uid> entry with
                                                            // earning 0 is written; a failure only shows a
                                                            // toast, and nothing is retried.
                                                            Task<Void> userWrite = userRef.setValue(earn);
                                                            userWrite.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                                                                @Override
                                                                public void onSuccess(Void aVoid) {
                                                                    // This entry is created only after the user record
                                                                    // write has succeeded.
                                                                    Map<String, Object> referralNum = new HashMap<>();
                                                                    referralNum.put("earning", 0);
                                                                    Task<Void> referralEarnings = FirebaseDatabase.getInstance().getReference("ReferralEarnings").child(((zzn) newUser).userInfo.uid)
                                                                            .setValue(referralNum);
                                                                    referralEarnings.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ReferralWriteSuccessListener(RegisterFragment.this));
                                                                    referralEarnings.addOnFailureListener(TaskExecutors.MAIN_THREAD, new RegisterFailureHandler(RegisterFragment.this));
                                                                }
                                                            });
                                                            userWrite.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                                                                @Override
                                                                public void onFailure(@NonNull Exception e) {
                                                                    if (getActivity() != null) {
                                                                        Toast.makeText(getActivity(), "Failure: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancelled(@NonNull DatabaseError databaseError) {

                                                    }
                                                });
                                            }

                                            // Runs right after the listener is attached, without
                                            // waiting for the database writes. Those keep running
                                            // after this fragment is replaced, which is why their
                                            // callbacks check getActivity for null.
                                            replaceFragment(new EarnsFragment());

                                        }

                                    }
                                });
                                signup.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        progressDialog.dismiss();
                                        if (getActivity() != null) {
                                            Toast.makeText(getActivity(), "Registration Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }else{
                                // The email already has at least one sign-in method.
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(),"Email already registered. Register with new email.",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    signupMethods.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // The lookup failed outright, so the dialog is closed and the error
                            // message is shown.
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

    /**
     * Static entry point that replaces the given fragment's container content through its
     * replaceFragment, so it does nothing when that fragment is detached.
     */
    public static void navigate(RegisterFragment registerFragment, Fragment fragment) {
        registerFragment.replaceFragment(fragment);
    }
}
