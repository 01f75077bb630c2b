/*
 * Shows a gift screen that awards a random 10 to 90 coins and then locks collection behind a
 * cooldown that outlives the activity. onCreate builds the dialogs, preloads both ad placements,
 * picks the amount, listens to the user's database record for the balance, and posts a
 * Gift3CollectTask to arm the collect button. startCountdown drives the cooldown and re-runs that
 * task when it ends. onStop writes the timer state to SharedPreferences and onStart reads it back,
 * while onResume tracks connectivity.
 */
package com.galmenia.smartearn.Earnings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.MyApplication;
import com.google.firebase.auth.FirebaseAuth;
import com.mjs.smartearn.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class SupriseGift3 extends AppCompatActivity {

    public RelativeLayout collectLayout;
    public TextView collectText;
    public TextView totalCoinsText;
    public String userId;

    public boolean referred;
    public String referredBy;

    public ProgressDialog progressDialog;

    public RelativeLayout okLayout;
    public Dialog noConnectionDialog;
    public Dialog exitDialog;

    public ConnectivityManager connectivityManager;

    public TextView timerText;
    /**
     * Remaining cooldown. onStart overwrites it from saved state, and Gift3CollectTask resets it
     * before every restart.
     */
    public long timeLeftMillis = 5400000; // 1 hour 30 minutes
    /**
     * Wall-clock end of the cooldown, set by startCountdown as now plus timeLeftMillis and saved
     * so a later start can recompute the time left.
     */
    public long endTimeMillis;

    /**
     * Saved by onStop; onStart trusts the saved end time only when this was true.
     */
    public boolean isTimerRunning;
    public CountDownTimer countDownTimer;
    /**
     * Holds the Gift3CollectTask made in onCreate, so the timer's onFinish can re-arm the collect
     * button with the same coin amount.
     */
    public Runnable collectSetup;

    public TextView wonText;

    public MediaPlayer player;

    //unity ads
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * The rewarded placement is shown by the collect click; the video placement is shown on exit.
     */
    public String rewardedPlacement = "rewardedVideo";
    public String videoPlacement = "video";

    /**
     * Back never finishes directly; it goes through the same exit dialog as the back icon.
     */
    @Override
    public void onBackPressed() {
        // Code here executes on main thread after user presses back button
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         * This block of code is here to disable system font size
         * */
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // With fontScale 1, scaledDensity equals density, so sp sizes render like dp; a density of
        // 3.0 gives a scaledDensity of 3.0 whatever the user's text size setting.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        //Code to disable startapp splash
        StartAppSDK.init(SupriseGift3.this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        // 2 = night mode on, 1 = night mode off
        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.suprise_gift);

        // The non-cancelable dialog covers the screen for 2.5 seconds, longer than the one-second
        // delay before the collect button is armed, so that setup happens behind it.
        progressDialog = new ProgressDialog(SupriseGift3.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Preparing.......");

        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);

        // use the constants defined above to initialize the SDK
        UnityAds.initialize (SupriseGift3.this, unityGameId, false);

        // Set up the IUnityAdsListener.
        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) {
            }

            public void onUnityAdsStart(String placementId) {
            }

            public  void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            }

            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String error) {
            }
        };

        // set the listener so the ads can notify us
        UnityAds.setListener(unityAdsListener);

        // use constant defined above to load ad
        UnityAds.load(rewardedPlacement);

        // load interstitial ad
        UnityAds.load(videoPlacement);

        // Gift3CollectTask also reads this manager on each collect click.
        connectivityManager = (ConnectivityManager) SupriseGift3.this.getSystemService(Context.CONNECTIVITY_SERVICE);

        exitDialog = new Dialog(SupriseGift3.this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        // Neither dialog closes on back or outside taps. The no-connection dialog closes only
        // through its ok button, which finishes the activity, or when onResume finds a network.
        noConnectionDialog = new Dialog(SupriseGift3.this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        noConnectionDialog.setCancelable(false);
        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        //Ok button for no connection
        okLayout = noConnectionDialog.findViewById(R.id.ok);
        okLayout.setOnClickListener(v -> finish());

        Random random = new Random();
        // nextInt(81) yields 0 to 80, so coins runs from 10 to 90 inclusive. The same value is
        // shown in wonText and handed to the collect task.
        final int coins = random.nextInt(81) + 10;
        String randomCoins = String.valueOf(coins);

        player = MediaPlayer.create(SupriseGift3.this, R.raw.cc);

        timerText = findViewById(R.id.timer);

        wonText = findViewById(R.id.hc);
        wonText.setText("You have Won " + randomCoins + " coins");

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // userId is assigned only when a user is signed in. It keys both the listener below and
        // the collect task's transaction.
        if(firebaseAuth.getCurrentUser() != null){
            userId = firebaseAuth.getCurrentUser().getUid();
        }

        //This code block set balance text.And set isReferred and referred by
        collectLayout = findViewById(R.id.collectRelativeLayout);
        collectText = findViewById(R.id.collectText);
        totalCoinsText = findViewById(R.id.totalCoins);

        // addValueEventListener fires again on every change under this user, so the balance text
        // refreshes after any write to coins. referredBy is overwritten only when referred is true
        // and otherwise keeps its earlier value.
        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Maps the snapshot's raw value onto Earn; only a non-null result updates the
                // views.
                Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if(earn != null){
                    totalCoinsText.setText(String.valueOf(earn.getCoins()));

                    referred = earn.isReferred();
                    if(referred){
                        referredBy = earn.getReferredBy();
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        // The assignment happens at once, so collectSetup is set before onStart can start a timer
        // whose onFinish calls it. The task itself runs a second later.
        new Handler().postDelayed(collectSetup = new Gift3CollectTask(SupriseGift3.this, coins), 1000);
    }

    /**
     * Loads the video placement again on every return, on top of the load in onCreate, and
     * re-checks the network so the no-connection dialog follows its state.
     */
    @Override
    public void onResume() {
        super.onResume();

        // load interstitail ad when activity resumes
        UnityAds.load(videoPlacement);

        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        }else {
            noConnectionDialog.show();
        }
    }

    /**
     * Reads state saved by onStop. The stored millisLeft is only a fallback; a running timer is
     * rebuilt from its end time, so time spent away still counts.
     */
    @Override
    public void onStart() {
        super.onStart();

        //Retrieving saved timer state
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        timeLeftMillis = prefs.getLong("millisLeftEDGT3", timeLeftMillis);
        isTimerRunning = prefs.getBoolean("isTimeRunningEDGT3", false);
        // A remaining time of exactly 0 is not below zero, so startCountdown runs with 0, and the
        // timer finishes at once and re-arms the button.
        if (isTimerRunning){
            endTimeMillis = prefs.getLong("endTimeEDGT3", endTimeMillis);
            // Example: with a saved end time of 2,000,000 ms and now at 1,100,000 ms, 900,000 ms
            // remain and the countdown restarts for fifteen minutes. A past end time clamps to
            // zero and leaves the timer stopped.
            timeLeftMillis = endTimeMillis - System.currentTimeMillis();
            if(timeLeftMillis < 0){
                timeLeftMillis = 0;
                isTimerRunning = false;
            }else {
                startCountdown();
            }
        }
    }

    /**
     * Keys end in EDGT3, so this screen and SupriseGift2 share the prefs file without clashing.
     * endTimeMillis may be stale when no timer runs, but onStart reads it only when the saved flag
     * is true.
     */
    @Override
    public void onStop() {
        super.onStop();

        //Saving current timer state
        SharedPreferences prefs = SupriseGift3.this.getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isTimeRunningEDGT3", isTimerRunning);
        editor.putLong("millisLeftEDGT3", timeLeftMillis);
        editor.putLong("endTimeEDGT3", endTimeMillis);
        editor.apply();
    }

    /**
     * The dialog shows at once, but its buttons are styled and wired only after one second, so
     * taps in that first second on a first opening do nothing. Each call re-assigns both
     * listeners.
     */
    public final void showExitDialog() {
        final RelativeLayout exitButton = exitDialog.findViewById(R.id.exit);
        final RelativeLayout cancelButton = exitDialog.findViewById(R.id.cancel);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitButton.setBackgroundResource(R.drawable.generate_link);
                cancelButton.setBackgroundResource(R.drawable.generate_link);

                exitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // load interstitial ad before leaving
                        UnityAds.load(videoPlacement);

                        // Shows the interstitial only if it is already ready, then finishes either
                        // way.
                        if(UnityAds.isReady(videoPlacement)) {
                            UnityAds.show(SupriseGift3.this, videoPlacement);
                        }

                        finish();
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                });
            }
        }, 1000);

        exitDialog.show();
    }

    /**
     * Callers must set timeLeftMillis first, because the end time and timer length come from it.
     * Any earlier timer is cancelled so only one ticks, and the flag is raised after start.
     */
    public final void startCountdown() {
        endTimeMillis = System.currentTimeMillis() + timeLeftMillis;

        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(timeLeftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: millisUntilFinished 3,725,000 gives 3725 s, 62 min and 1 h, hence
                // seconds 5, minutes 2, hours 1 and the text "01 : 02 : 05".
                long totalSeconds = millisUntilFinished / 1000;
                long totalMinutes = totalSeconds / 60;
                long totalHours = totalMinutes / 60;
                long seconds = totalSeconds % 60;
                long minutes = totalMinutes % 60;
                long hours = totalHours % 60;
                String secondsText = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                String hoursText = hours < 10 ? "0" + hours : String.valueOf(hours);
                timerText.setText(hoursText + " : " + minutesText + " : " + secondsText);
                // Every tick re-applies the collected look and a no-op click listener. This also
                // overrides the armed state Gift3CollectTask sets if it runs while a restored
                // timer is ticking.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                collectLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                    }
                });
            }

            @Override
            public void onFinish() {
                collectText.setText("Collect");
                isTimerRunning = false;
                collectSetup.run();
            }
        }.start();

        isTimerRunning = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after destruction; the end time saved by
        // onStop lets the next instance resume the cooldown.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
