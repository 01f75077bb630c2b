/*
 * Runs a second coin-collect screen with a 30-minute cooldown, parallel to F4 but with its own
 * saved state and FifthEarnReward. A second after creation the collect button arms itself. A tap
 * with a live network restarts the countdown, tries a rewarded video, and runs a transaction on
 * the user's coins node. millisLeft, endTime and timerRunning tie startTimer to onStop, which
 * saves them under DF5 keys in "prefs", and to onStart, which reads them back to resume or discard
 * the countdown. A live listener on the user's record updates the coin total and the referral
 * fields, and the back button and back view both open the exit dialog.
 */
package com.galmenia.smartearn.Earnings;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import app.rewards.FifthEarnReward;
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class F5 extends AppCompatActivity {

    public TextView timerView,messageView;
    public RelativeLayout collectLayout;
    public TextView collectTextView,totalCoinsView;
    public Dialog noInternetDialog,exitDialog;
    public ProgressDialog progressDialog;
    public ConnectivityManager connectivityManager;
    public MediaPlayer soundPlayer;
    /**
     * Cooldown in milliseconds: 30*60*1000 = 1,800,000, or 30 minutes. It can be replaced by the
     * saved value in onStart and is reset to this figure on each collect tap.
     */
    public long millisLeft = 30*60*1000;
    /**
     * Deadline of the countdown in clock milliseconds. startTimer sets it, onStop saves it, and
     * onStart subtracts the current time from it to resume.
     */
    public long endTime;
    /**
     * Set by startTimer and cleared by onFinish or by onStart when the saved deadline has passed.
     * onStop saves it so the next onStart knows whether to resume.
     */
    public boolean timerRunning;
    public CountDownTimer countDownTimer;
    /**
     * Keeps the button-arming lambda so onFinish can run it again and make the button collectable
     * once the countdown is over.
     */
    public Runnable collectSetup;
    /**
     * "video" is the placement for onResume and the exit dialog. The collect tap loads and shows
     * "rewardedVideo" instead.
     */
    public String userId,unityGameId = "YOUR_UNITY_GAME_ID",placementId = "video";
    /**
     * Written by the database listener from the user's record. referredBy is read only when this
     * is true.
     */
    public boolean referred;
    public String referredBy;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //prevent font scaling
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(metrics);
        // Setting fontScale to 1 and deriving scaledDensity from density alone makes sp sizes
        // ignore the system font setting. updateConfiguration applies this before the layout is
        // inflated.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        // StartApp starts up here, and the splash ad is turned off straight after.
        StartAppSDK.init(F5.this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        //night mode (2 = night, 1 = day)
        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.fcs);
        //loading layout
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Preparing.......");
        // The progress dialog can't be cancelled and is dismissed only by the runnable posted 2500
        // ms later, so it covers the screen for that long after each creation.
        progressDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);


        // Unity Ads starts with test mode off. The listener's callbacks are all empty, so nothing
        // here reacts to an ad finishing or failing.
        UnityAds.initialize(this, unityGameId,false);
        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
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
        };
        UnityAds.setListener(unityAdsListener);

        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        //no internet dialog
        noInternetDialog = new Dialog(this);
        noInternetDialog.setContentView(R.layout.nc);
        // The no-internet dialog can't be dismissed by back or an outside tap. Its ok button
        // closes the whole activity, and onResume closes the dialog once a network is active.
        noInternetDialog.setCancelable(false);
        noInternetDialog.setCanceledOnTouchOutside(false);
        if(noInternetDialog.getWindow()!=null)
            noInternetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RelativeLayout okBtn = noInternetDialog.findViewById(R.id.ok);
        okBtn.setOnClickListener(view -> finish());
        //exit dialog
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        soundPlayer = MediaPlayer.create(this, R.raw.cc);

        timerView = findViewById(R.id.timer);
        messageView = findViewById(R.id.hc);
        messageView.setText("You have Won 5 coins.");
        // userId is filled only for a signed-in user, and both database paths in this class are
        // built from it.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        }
        collectLayout= findViewById(R.id.collectRelativeLayout);
        collectTextView = findViewById(R.id.collectText);
        totalCoinsView = findViewById(R.id.totalCoins);
        // Listens to User/<userId> for as long as the listener stays registered. Each update is
        // mapped onto Earn and refreshes the coin total and the referral fields, and a null result
        // changes nothing.
        FirebaseDatabase.getInstance().getReference("User")
                .child(userId)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        Earn earn = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), Earn.class);
                        if (earn != null) {
                            totalCoinsView.setText(String.valueOf(earn.getCoins()));
                            F5.this.referred = earn.isReferred();
                            if(F5.this.referred)
                                F5.this.referredBy = earn.getReferredBy();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });
        // The back view on the screen opens the same exit dialog as the system back button,
        // through the static helper.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExitDialog(F5.this);
            }
        });
        //collect coins
        new Handler().postDelayed(collectSetup = () -> {
            collectLayout.setBackgroundResource(R.drawable.earnd);
            collectLayout.setOnClickListener(view -> {
                // A null from getActiveNetworkInfo means no active network, and the first test
                // guards against it. In that case only the no-internet dialog appears.
                if(connectivityManager.getActiveNetworkInfo()!=null &&connectivityManager.getActiveNetworkInfo().isConnected()){
                    // The timer is restarted at a full 30 minutes first, so the button goes
                    // inactive on the next tick even if the ad or the transaction fails
                    // afterwards.
                    millisLeft = 30*60*1000;
                    startTimer();
                    //unity Ads
                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(this, "rewardedVideo");
                    }
                    // The transaction on User/<userId>/coins gets a FifthEarnReward built with
                    // this activity, which decides how the value changes.
                    FirebaseDatabase.getInstance().getReference("User")
                            .child(userId)
                            .child("coins")
                            .runTransaction(new FifthEarnReward(this));
                }
                else{
                    noInternetDialog.show();
                }
            });
        },1000);
    }

    /**
     * Creates a fresh one-second CountDownTimer for millisLeft ms after cancelling any previous
     * one, so only one timer updates the views. endTime is the current clock plus the duration.
     * Example: 1,800,000 ms at clock 50,000 gives endTime 1,850,000.
     */
    public final void startTimer(){
        final long futureMillis = millisLeft;
        endTime = System.currentTimeMillis() + futureMillis;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(futureMillis, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //times to show on screen
                long second = (millisUntilFinished / 1000) % 60;
                // Example: 605,000 ms left gives second = 605 % 60 = 5, min = 10 and hour = 0,
                // displayed as "00 : 10 : 05".
                long min = (millisUntilFinished / (1000 * 60)) % 60;
                long hour = (millisUntilFinished / (1000 * 60 * 60)) % 60;
                String secText = String.valueOf(second), minText = String.valueOf(min), hourText = String.valueOf(hour);

                // Values under 10 are padded with a leading zero to keep two digits per part.
                if (second < 10) {
                    secText = "0" + second;
                }
                if (min < 10) {
                    minText = "0" + min;
                }
                if (hour < 10) {
                    hourText = "0" + hour;
                }
                timerView.setText(hourText + " : " + minText + " : " + secText);
                // Each tick sets the collected label and background and installs a listener that
                // does nothing, so the button can't start another collect until onFinish. This
                // also replaces the handler from collectSetup when onStart resumes a countdown.
                collectTextView.setText("Collected");
                collectTextView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                collectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }


            @Override
            public void onFinish() {
                // At the end of the countdown the label returns to "Collect", timerRunning clears,
                // and collectSetup makes the button collectable again.
                collectTextView.setText("Collect");
                timerRunning = false;
                collectSetup.run();
            }

        }.start();
        // Marked running after start() so onStop saves the countdown as active.
        timerRunning = true;
    }


    @Override
    public void onResume() {
        // Preloads the "video" placement used on exit. The no-internet dialog is closed when a
        // network is active and shown when none is, each time the screen comes back.
        super.onResume();
        UnityAds.load(placementId);
        if(connectivityManager.getActiveNetworkInfo()!=null &&connectivityManager.getActiveNetworkInfo().isConnected()) {
            noInternetDialog.dismiss();
            noInternetDialog.cancel();
        }
        else
            noInternetDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the DF5 state saved by onStop. A running countdown resumes with endTime minus now,
        // so time spent away is counted. Example: endTime 1,850,000 at now 1,250,000 resumes with
        // 600,000 ms ("00 : 10 : 00"). At now 2,000,000 the negative result is clamped to 0 and
        // the timer is treated as stopped.
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        millisLeft = sharedPreferences.getLong("millisLeftDF5", millisLeft);
        timerRunning = sharedPreferences.getBoolean("isTimeRunningDF5", false);
        if(timerRunning){
            endTime = sharedPreferences.getLong("endTimeDF5", endTime);
            millisLeft = endTime - System.currentTimeMillis();
            if(millisLeft<0){
                millisLeft=0;
                timerRunning=false;
            }
            else{
                startTimer();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the three timer fields with the DF5 suffix, which keeps them separate from F4's
        // DF4 entries in the shared "prefs" file. apply commits them in the background.
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isTimeRunningDF5", timerRunning);
        editor.putLong("millisLeftDF5", millisLeft);
        editor.putLong("endTimeDF5", endTime);
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        // System back opens the exit dialog, and only its exit button actually finishes the
        // activity.
        showExitDialog();
    }

    /**
     * Static forwarder to showExitDialog, called from the back view's click listener.
     */
    public static void openExitDialog(F5 activity) {
        activity.showExitDialog();
    }
    /**
     * The dialog is shown immediately, but its buttons get their background and listeners only
     * 1000 ms later, so on the first opening they do nothing for that second. Each call replaces
     * any listeners set before.
     */
    public final void showExitDialog(){
        RelativeLayout generateBtn = exitDialog.findViewById(R.id.exit);
        RelativeLayout cancelBtn = exitDialog.findViewById(R.id.cancel);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                generateBtn.setBackgroundResource(R.drawable.generate_link);
                cancelBtn.setBackgroundResource(R.drawable.generate_link);
                generateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Exit shows the "video" ad only if it is ready after loading, then
                        // finishes the activity in either case without waiting for the ad.
                        UnityAds.load(placementId);
                        if(UnityAds.isReady(placementId))
                            UnityAds.show(F5.this,placementId);
                        finish();
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }
                });
            }
        },1000);
        exitDialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks don't reach the views after destruction. The state
        // to resume is already stored by onStop.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
