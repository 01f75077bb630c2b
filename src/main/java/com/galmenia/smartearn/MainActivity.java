/*
 * Hosts the app's main screen. onCreate fixes the font scale, applies night mode, builds the
 * Google sign-in client and starts the ad SDKs. It then attaches realtime-database listeners for
 * the forced and optional update notices and for the signed-in user's record, prepares shared
 * dialogs and date strings, and resolves any pending dynamic link through DynamicLinkHandler.
 * Bottom-navigation taps swap fragments in frame_container through replaceFragment.
 * onActivityResult passes a Google sign-in result on to listeners that check the account's email.
 * onDestroy removes the database listeners and dismisses the reward-link dialog.
 */
package com.galmenia.smartearn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.earn.SignInFailureListener;
import app.earn.GoogleSignInListener;
import app.auth.HomeFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.Models.UpdateModel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class MainActivity extends AppCompatActivity implements TJConnectListener {
    /**
     * Passed to UnityAds.initialize together with false, which turns test mode off.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * The placement that is loaded again each time onStart runs.
     */
    public String videoPlacementId = "video";
    public GoogleSignInClient googleSignInClient;
    public DatabaseReference database;
    /**
     * Created once in onCreate. Both DynamicLinkHandler and the Google sign-in result path show
     * it.
     */
    public Dialog rewardLinkDialog;
    public Dialog progressDialog;
    public FirebaseAuth auth;
     /**
      * currentDate and currentTime are formatted once in onCreate. referralCode is written by
      * DynamicLinkHandler. referredBy is set only when the user's record marks them as referred.
      */
     public String currentDate, currentTime, referralCode, referredBy;
    public Uri dynamicLink;
    public FirebaseUser currentUser;
    public Dialog mustUpdateDialog, normalUpdateDialog;
    /**
     * Kept in fields so that onDestroy can detach the same listener objects it attached.
     */
    public ValueEventListener mustUpdateListener, normalUpdateListener, userListener;
    public boolean isReady, isReferred;
    /**
     * Compared to the update records by exact string equality, so any other version, higher or
     * lower, counts as an update.
     */
    public String currentVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pin the font scale to 1.0
        Configuration configuration = this.getResources().getConfiguration();
        // With fontScale 1, scaledDensity becomes equal to density, so sp sizes match dp sizes and
        // the system font-size setting is ignored. For example, a density of 2.75 gives a
        // scaledDensity of 2.75.
        configuration.fontScale = 1;
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Refills the metrics with the real display values before scaledDensity is recomputed from
        // them.
        if (wm != null) wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        this.getBaseContext().getResources().updateConfiguration(configuration, metrics);

        // The flag comes from MyApplication, which reads it from shared preferences when the
        // process starts.
        if(MyApplication.getInstance().nightModeEnabled) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_main);
        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Asking for an ID token makes the signed-in account carry one, and onActivityResult hands
        // that token to GoogleSignInListener.
        optionsBuilder.requestIdToken(getString(R.string.OAuthClientId));
        optionsBuilder.requestEmail();
        GoogleSignInOptions googleSignInOptions = optionsBuilder.build();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        // tapjoy initialization
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        // This activity is the connect listener, and both of its callbacks do nothing.
        Tapjoy.connect(this, "YOUR_TAPJOY_SDK_KEY", connectFlags, this);

        // startapp: no auto interstitials, no splash
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();

        //unity ads init
        UnityAds.initialize(this, unityGameId, false);
        // Every callback is empty, so Unity ad events have no effect on this screen.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });

        // update
        mustUpdateDialog = new Dialog(this, R.style.Dialog);
        // Set before the listeners are attached, because their onDataChange compares against it.
        currentVersion = "2.8";
        // A value listener fires once with the current data and again on every change, so the
        // forced dialog can appear or close while the app is running.
        FirebaseDatabase.getInstance().getReference("Updates").child("MustUpdate").addValueEventListener(mustUpdateListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // If the node is missing, the model comes back null and the callback does nothing.
                UpdateModel updateModel = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), UpdateModel.class);
                if (updateModel != null) {
                    String version = updateModel.getV();
                    String url = updateModel.getUrl();
                    String about = updateModel.getAbout();
                    if (version != null) {
                        // A stored version of "2.9" or "2.7" opens the dialog, while "2.8" closes
                        // any dialog that is open.
                        if (!version.equals(currentVersion)) {
                            mustUpdateDialog.setContentView(R.layout.must_update);
                            // Both flags are off, so the user cannot close the dialog and the
                            // update is forced.
                            mustUpdateDialog.setCanceledOnTouchOutside(false);
                            mustUpdateDialog.setCancelable(false);
                            TextView textView = mustUpdateDialog.findViewById(R.id.about_update);
                            TextView versionTxt = mustUpdateDialog.findViewById(R.id.version);
                            CardView update = mustUpdateDialog.findViewById(R.id.update);
                            textView.setText(about);
                            versionTxt.setText(version);
                            update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // Opens the update URL from the record with whatever app
                                    // handles ACTION_VIEW for it.
                                    intent.setData(Uri.parse(url));
                                    startActivity(intent);
                                }
                            });
                            mustUpdateDialog.show();
                        } else {
                            mustUpdateDialog.dismiss();
                            mustUpdateDialog.cancel();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        //update prompt
        normalUpdateDialog = new Dialog(this, R.style.Dialog);
        // Follows the same flow as MustUpdate and reuses the must_update layout, but this dialog
        // can be closed.
        FirebaseDatabase.getInstance().getReference("Updates").child("NormalUpdate").addValueEventListener(normalUpdateListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                UpdateModel updateModel = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), UpdateModel.class);
                if (updateModel != null) {
                    String version = updateModel.getV();
                    String url = updateModel.getUrl();
                    String about = updateModel.getAbout();
                    if (version != null) {
                        if (!version.equals(currentVersion)) {
                            normalUpdateDialog.setContentView(R.layout.must_update);
                            // Cancelability is the only difference from the forced dialog.
                            normalUpdateDialog.setCanceledOnTouchOutside(true);
                            normalUpdateDialog.setCancelable(true);
                            TextView textView = normalUpdateDialog.findViewById(R.id.about_update);
                            TextView versionTxt = normalUpdateDialog.findViewById(R.id.version);
                            CardView update = normalUpdateDialog.findViewById(R.id.update);
                            textView.setText(about);
                            versionTxt.setText(version);
                            update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    startActivity(intent);
                                }
                            });
                            normalUpdateDialog.show();
                        } else {
                            normalUpdateDialog.dismiss();
                            normalUpdateDialog.cancel();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

       auth = FirebaseAuth.getInstance();
        // Reads the user cached by FirebaseAuth. It is null when nobody is signed in at launch,
        // and then userListener stays null.
        currentUser = auth.currentUser;

        if (currentUser != null) {
            // The user's record is keyed by their uid under "User".
            FirebaseDatabase.getInstance().getReference("User").child(((zzn) currentUser).userInfo.uid).addValueEventListener(userListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                    if (earn != null) {
                        // referredBy is refreshed only for referred users, so otherwise it keeps
                        // any earlier value.
                        isReferred = earn.isReferred();
                        if (isReferred) {
                            referredBy = earn.getReferredBy();
                        }
                        earn.isDisabled();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }

        //reward-link dialog
        rewardLinkDialog = new Dialog(MainActivity.this, R.style.Dialog);
        // The layout is set once here, and DynamicLinkHandler later looks up its views by id.
        rewardLinkDialog.setContentView(R.layout.reward_link);
        rewardLinkDialog.setCanceledOnTouchOutside(false);
        rewardLinkDialog.setCancelable(false);


        progressDialog = new Dialog(MainActivity.this);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // getWindow can return null, so it is checked. A transparent background leaves only the
        // layout's own content visible.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        Calendar calForDate = Calendar.getInstance();
        // Uses the default locale: a short month name, a two-digit day and a four-digit year. The
        // time pattern below is 12-hour with an AM/PM marker. Both strings are taken at creation
        // time and are never refreshed.
        SimpleDateFormat curDate = new SimpleDateFormat("MMM dd, yyyy");
        currentDate = curDate.format(calForDate.getTime());
        SimpleDateFormat curTime = new SimpleDateFormat("hh:mm a");
        currentTime = curTime.format(calForDate.getTime());

        FirebaseApp.initializeApp(this);

        // Resolves any dynamic link carried by the launching intent. Both listeners run on the
        // main thread, so they can touch views and show toasts.
        Task<PendingDynamicLinkData> pendingDynamicLinkData = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
        pendingDynamicLinkData.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DynamicLinkHandler(this));
        pendingDynamicLinkData.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(MainActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        });

        // Home is shown first on every creation, including when the activity is recreated after a
        // configuration change.
        replaceFragment(new HomeFragment());

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomnav);
        // A null tint list keeps each icon's own colours instead of tinting them.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment selectedFragment = null;
                switch (item.getItemId()) {
                    case R.id.home:
                        selectedFragment = new HomeFragment();
                        break;
                    case R.id.games:
                        selectedFragment = new app.auth.GamesFragment();
                        break;
                    case R.id.earn:
                        selectedFragment = new com.galmenia.smartearn.Fragments.EarnsFragment();
                        break;
                    case R.id.shop:
                        selectedFragment = new app.earn.ui.fragments.ShopFragment();
                        break;
                    case R.id.profile:
                        selectedFragment = new app.auth.ProfileFragment();
                        break;
                }
                replaceFragment(selectedFragment);
                // Returning true marks the tapped item as selected.
                return true;
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google sign-in request code
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed, which the catch below reports
                // with a toast.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String token = account.idToken;
                String email = account.email;
                // The reward-link dialog is shown while the sign-in methods for the account's
                // email are fetched. GoogleSignInListener receives the ID token to continue.
                rewardLinkDialog.show();
                Task<SignInMethodQueryResult> authResultTask = auth.fetchSignInMethodsForEmail(email);
                authResultTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new GoogleSignInListener(this, token));
                authResultTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SignInFailureListener(this));
            } catch (ApiException e) {
                Toast.makeText(MainActivity.this, "Google sign in failed", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Called each time the activity becomes visible, so a video ad is requested on every
        // return to this screen.
        UnityAds.load(videoPlacementId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching needs the same database paths that were used when attaching.
        FirebaseDatabase.getInstance().getReference("Updates").child("MustUpdate").removeEventListener(mustUpdateListener);
        FirebaseDatabase.getInstance().getReference("Updates").child("NormalUpdate").removeEventListener(normalUpdateListener);
        // userListener is set only when a user was signed in at creation, so currentUser is
        // non-null inside this guard.
        if (userListener != null) FirebaseDatabase.getInstance().getReference("User").child(((zzn) currentUser).userInfo.uid).removeEventListener(userListener);
        // Closes the dialog so its window does not outlive the destroyed activity.
        rewardLinkDialog.dismiss();
        rewardLinkDialog.cancel();
    }

    @Override
    public void onConnectSuccess() {
        // do nothing
    }

    @Override
    public void onConnectFailure() {
        // do nothing
    }

    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Building the transaction directly has the same effect as beginTransaction.
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        // Nothing is added to the back stack, so Back leaves the activity instead of stepping
        // through earlier tabs.
        fragmentTransaction
                .replace(R.id.frame_container, fragment);
        fragmentTransaction.commit();
    }

}
