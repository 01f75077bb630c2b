/*
 * A timed gift screen: it shows a random coin amount and lets the user collect it once per
 * 90-minute countdown. onCreate draws the amount, sets up dialogs and the database listener for
 * the coin total, and posts a Setup runnable that enables the collect button. A collect click
 * restarts the countdown, tries to show a rewarded ad and runs a coins transaction. While the
 * CountDownTimer ticks, the button is marked collected; onFinish runs the saved Setup again.
 * onStop saves the countdown state to shared preferences under key()-suffixed names, and onStart
 * reads it back, using the saved wall-clock end time so the countdown keeps running while the
 * screen is gone.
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
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import app.download.AppUtils;
import app.rewards.SurpriseGiftFourTask;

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

/**
 * Subclasses can override key() and setup() to get a separate saved countdown or a different
 * payout.
 */
public class SupriseGift4 extends AppCompatActivity {

    public RelativeLayout collectLayout;
    public TextView collectText, totalCoinsText, timerText, wonText;
    public String userId, referredBy;
    public boolean referred, isTimerRunning;
    public CountDownTimer countDownTimer;
    /**
     * The Setup runnable from onCreate, kept so the timer's onFinish can enable collecting again.
     */
    public Runnable collectSetup;
    public ProgressDialog progressDialog;
    public Dialog noConnectionDialog, exitDialog;
    public ConnectivityManager connectivityManager;
    /**
     * Default only; onStart replaces it with the saved remaining time.
     */
    public long timeLeftMillis = 5400000; // 1 hour 30 minutes
    /**
     * Wall-clock time, in milliseconds, when the countdown ends; saved so elapsed time away from
     * the screen still counts.
     */
    public long endTimeMillis;
    public MediaPlayer soundPlayer;

    //unity ads
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String rewardedPlacement = "rewardedVideo";
    public String videoPlacement = "video";

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of finishing directly.
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // disable system font size
        Configuration configuration = getResources().getConfiguration();
        // Setting scaledDensity to density makes sp equal dp, so text size ignores the user's font
        // scale setting.
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // Must run before setContentView so the inflated layout picks up the changed metrics.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        // 2 = night mode on, 1 = night mode off
        AppCompatDelegate.setDefaultNightMode(MyApplication.getInstance().nightModeEnabled ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.suprise_gift);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Preparing.......");
        // The dialog is dismissed after 2.5 seconds, whether or not anything has finished loading.
        AppUtils.showDialogHandler(progressDialog).postDelayed(() -> progressDialog.dismiss(), 2500);

        UnityAds.initialize(this, unityGameId, false);
        // Every callback is empty, so ad outcomes never affect the reward.
        UnityAds.setListener(new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) {}
            public void onUnityAdsStart(String placementId) {}
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {}
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String error) {}
        });

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        noConnectionDialog.setCancelable(false);
        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The dialog cannot be cancelled, so OK is the only way out, and it closes the whole
        // screen.
        noConnectionDialog.findViewById(R.id.ok).setOnClickListener(v -> finish());

        // nextInt(81) returns 0 to 80, so coins ranges from 10 to 90; for example a draw of 37
        // gives 47. A new amount is drawn each time the activity is created.
        final int coins = new Random().nextInt(81) + 10;
        soundPlayer = MediaPlayer.create(this, R.raw.cc);
        timerText = findViewById(R.id.timer);
        wonText = findViewById(R.id.hc);
        wonText.setText("You have Won " + coins + " coins");

        // userId is set only when a user is signed in.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        }

        collectLayout = findViewById(R.id.collectRelativeLayout);
        collectText = findViewById(R.id.collectText);
        totalCoinsText = findViewById(R.id.totalCoins);

        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if (earn != null) {
                    // AppUtils.setCoinsText writes the total from each update; the referral fields
                    // are kept in step with the record.
                    AppUtils.setCoinsText(earn, totalCoinsText);
                    referred = earn.isReferred();
                    if (referred) referredBy = earn.getReferredBy();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        findViewById(R.id.back).setOnClickListener(v -> showExitDialog());

        // The runnable is stored in collectSetup before it is posted, so onFinish can reuse it;
        // collectSetup is set here, before onStart can start the timer.
        new Handler().postDelayed(collectSetup = setup(coins), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume gives the exit dialog a better chance of finding the video ad
        // ready.
        UnityAds.load(videoPlacement);
        // Checked on each resume; the dialog closes again when a connection returns.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
        } else {
            noConnectionDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // Falls back to the field's current value, 5,400,000 ms, on first use.
        timeLeftMillis = prefs.getLong("millisLeft" + key(), timeLeftMillis);
        isTimerRunning = prefs.getBoolean("isTimeRunning" + key(), false);
        if (isTimerRunning) {
            endTimeMillis = prefs.getLong("endTime" + key(), endTimeMillis);
            // The remaining time is recomputed from the wall clock; for example, an end time
            // 600,000 ms after stopping and a return 200,000 ms later leaves 400,000 ms.
            timeLeftMillis = endTimeMillis - System.currentTimeMillis();
            // If the end time has passed, the timer stays off and collecting is left to the Setup
            // runnable posted in onCreate.
            if (timeLeftMillis < 0) {
                timeLeftMillis = 0;
                isTimerRunning = false;
            } else {
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // All three values are saved so onStart can rebuild the countdown; apply() writes in the
        // background.
        getSharedPreferences("prefs", MODE_PRIVATE).edit()
                .putBoolean("isTimeRunning" + key(), isTimerRunning)
                .putLong("millisLeft" + key(), timeLeftMillis)
                .putLong("endTime" + key(), endTimeMillis)
                .apply();
    }

    public final void showExitDialog() {
        final RelativeLayout exitButton = exitDialog.findViewById(R.id.exit);
        final RelativeLayout cancelButton = exitDialog.findViewById(R.id.cancel);
        // Listeners are attached one second after the dialog opens, so taps in that first second
        // do nothing; each call posts again and replaces them.
        new Handler().postDelayed(() -> {
            exitButton.setBackgroundResource(R.drawable.generate_link);
            cancelButton.setBackgroundResource(R.drawable.generate_link);
            exitButton.setOnClickListener(v -> {
                // isReady is checked right after load, so the video shows only if an earlier load
                // had already finished; the screen finishes either way.
                UnityAds.load(videoPlacement);
                if (UnityAds.isReady(videoPlacement)) {
                    UnityAds.show(SupriseGift4.this, videoPlacement);
                }
                finish();
            });
            cancelButton.setOnClickListener(v -> exitDialog.dismiss());
        }, 1000);
        exitDialog.show();
    }

    public final void startCountdown() {
        // The end time is fixed before the timer starts, so onStop saves an end time that matches
        // the running timer.
        endTimeMillis = System.currentTimeMillis() + timeLeftMillis;
        // Cancelling any earlier timer keeps two timers from ticking at once, for example when
        // onStart runs again.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(timeLeftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For 5,399,000 ms: hours 1, minutes 89 % 60 = 29, seconds 5,399 % 60 = 59, shown
                // as "01 : 29 : 59".
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / 60000) % 60;
                long hours = (millisUntilFinished / 3600000) % 60;
                timerText.setText(AppUtils.concatFive(
                        hours < 10 ? AppUtils.concatLong("0", hours) : String.valueOf(hours), " : ",
                        minutes < 10 ? AppUtils.concatLong("0", minutes) : String.valueOf(minutes), " : ",
                        seconds < 10 ? AppUtils.concatLong("0", seconds) : String.valueOf(seconds)));
                // Every tick marks the button as collected and replaces its listener with a no-op,
                // which blocks collecting while the countdown runs.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                collectLayout.setOnClickListener(v -> {});
            }

            @Override
            public void onFinish() {
                collectText.setText("Collect");
                isTimerRunning = false;
                // Runs the same Setup as onCreate to enable collecting again.
                collectSetup.run();
            }
        }.start();
        // Set after start() so onStop saves the timer as running.
        isTimerRunning = true;
    }

    /** The key suffix of this gift's countdown in the "prefs" preferences. */
    protected String key() {
        // Changing this value orphans any saved countdown under the old key names.
        return "EDGT4";
    }

    /** The collect button's set-up, posted once the screen is shown. */
    protected Runnable setup(int coins) {
        // Called once in onCreate; the returned runnable is posted and also kept in collectSetup.
        return new Setup(this, coins);
    }

    /** Enables the collect button; a click pays the gift through SurpriseGiftFourTask. */
    public static class Setup implements Runnable {

        public final SupriseGift4 gift;
        public final int coins;

        public Setup(SupriseGift4 gift, int coins) {
            this.gift = gift;
            this.coins = coins;
        }

        /** The transaction that pays the gift. */
        protected Transaction.Handler reward() {
            // Each call builds a new handler, so each click runs its own transaction with this
            // gift's coins.
            return new SurpriseGiftFourTask(this, coins);
        }

        @Override
        public void run() {
            gift.collectLayout.setBackgroundResource(R.drawable.earnd);
            gift.collectLayout.setOnClickListener(view -> {
                if (gift.connectivityManager.getActiveNetworkInfo() != null
                        && gift.connectivityManager.getActiveNetworkInfo().isConnected()) {
                    // The countdown is reset to the full 90 minutes and started before paying, so
                    // the button locks on the next tick and a repeat tap does not pay twice.
                    gift.timeLeftMillis = 5400000;
                    gift.startCountdown();
                    UnityAds.load(gift.rewardedPlacement);
                    if (UnityAds.isReady(gift.rewardedPlacement)) {
                        UnityAds.show(gift, gift.rewardedPlacement);
                    }
                    // A Firebase transaction may run its handler more than once when the value
                    // changes concurrently, so the read and update stay consistent.
                    FirebaseDatabase.getInstance().getReference("User").child(gift.userId).child("coins").runTransaction(reward());
                } else {
                    // Offline taps pay nothing and leave the countdown untouched.
                    gift.noConnectionDialog.show();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from touching views after destruction; the countdown state was already saved
        // in onStop.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
