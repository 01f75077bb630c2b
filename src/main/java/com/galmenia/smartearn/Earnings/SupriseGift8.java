/*
 * Runs one surprise-gift screen. It shows a random coin win, pays it into the user's coins with a
 * Firebase transaction, then locks the collect button behind a 90-minute countdown. onCreate
 * builds the dialogs and views, subscribes to the user record, and posts the Runnable from
 * setup(), which enables the button. A click restarts the countdown through startCountdown, and
 * onFinish runs the same Runnable again to unlock the button. onStop saves the countdown to the
 * "prefs" preferences under names ending in key(), and onStart restores it. Subclasses override
 * key() and setup() to get their own saved countdown and reward transaction.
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
import app.rewards.SurpriseGift8Reward;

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

public class SupriseGift8 extends AppCompatActivity {

    /**
     * 5400000 ms is the full 90-minute lock. endTime is the wall-clock moment the lock ends, kept
     * so the time left can be worked out again after the screen was stopped.
     */
    public long millisLeft = 5400000, endTime;
    public ConnectivityManager connectivityManager;
    public ProgressDialog progressDialog;
    public MediaPlayer timer; // coin sound played once the gift is paid
    public TextView timerText, wonCoinsText, collectText, totalCoinsText;
    public RelativeLayout collectLayout;
    public Dialog noConnectionDialog, exitDialog;
    public boolean isTimerRunning, hasReferrer;
    public CountDownTimer countDownTimer;
    /**
     * The Runnable from setup(), kept so that onFinish can enable the button again.
     */
    public Runnable collectSetup;
    public String userId, referrerId, unityGameId = "YOUR_UNITY_GAME_ID", rewardedPlacement = "rewardedVideo", videoPlacement = "video";

    /**
     * Needs millisLeft set and the views and collectSetup already assigned. Any earlier timer is
     * cancelled first, so only one timer ticks and writes the text at a time.
     */
    public final void startCountdown() {
        endTime = System.currentTimeMillis() + millisLeft;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: at 5400000 ms left, seconds are 0, minutes are 90 % 60 = 30 and hours
                // are 1, so the text reads "01 : 30 : 00".
                long second = (millisUntilFinished / 1000) % 60;
                long minute = (millisUntilFinished / (1000 * 60)) % 60;
                long hour = (millisUntilFinished / (1000 * 60 * 60)) % 60;
                timerText.setText(AppUtils.concatFive(
                        hour < 10 ? AppUtils.concatLong("0", hour) : String.valueOf(hour), " : ",
                        minute < 10 ? AppUtils.concatLong("0", minute) : String.valueOf(minute), " : ",
                        second < 10 ? AppUtils.concatLong("0", second) : String.valueOf(second)));
                // Every tick applies the collected look and a no-op click listener again. This
                // keeps the button inert for the whole lock, even if collectSetup ran in the
                // meantime.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                collectLayout.setOnClickListener(v -> {});
            }
            // Clears the running flag before running collectSetup, so a later onStop saves the
            // lock as over.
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
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Pins fontScale to 1 and rebuilds scaledDensity from density, so the system font-size
        // setting does not resize this layout.
        Configuration configuration = this.getResources().getConfiguration();
        configuration.fontScale = 1;
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null)
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
        this.getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        AppCompatDelegate.setDefaultNightMode(MyApplication.getInstance().nightModeEnabled
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.suprise_gift);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Preparing.......");
        // The "Preparing" dialog cannot be cancelled by the user. It closes only when the handler
        // from AppUtils.showDialogHandler dismisses it 2500 ms later.
        AppUtils.showDialogHandler(progressDialog).postDelayed(() -> progressDialog.dismiss(), 2500);

        UnityAds.initialize(this, unityGameId, false);
        // Every ad callback is empty, so whether an ad is shown, finished or fails never changes
        // the payout.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {}
            @Override
            public void onUnityAdsStart(String s) {}
            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {}
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
        });
        connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        noConnectionDialog.setCancelable(false);
        if (noConnectionDialog.getWindow() != null)
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        noConnectionDialog.findViewById(R.id.ok).setOnClickListener(view -> finish());

        // nextInt(81) gives 0 to 80, so the win is 10 to 90 coins. A new amount is drawn each time
        // the activity is created.
        int coinsWon = new Random().nextInt(81) + 10;
        timer = MediaPlayer.create(this, R.raw.cc);
        timerText = findViewById(R.id.timer);
        wonCoinsText = findViewById(R.id.hc);
        wonCoinsText.setText("You have Won " + coinsWon + " coins");
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        collectLayout = findViewById(R.id.collectRelativeLayout);
        collectText = findViewById(R.id.collectText);
        totalCoinsText = findViewById(R.id.totalCoins);
        // Uses userId as the child key, so it relies on the signed-in check just above. The
        // listener runs on attach and on every change of the record, keeping the total coins text
        // and referral fields up to date.
        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Earn user = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if (user != null) {
                    AppUtils.setCoinsText(user, totalCoinsText);
                    hasReferrer = user.isReferred();
                    if (hasReferrer) referrerId = user.getReferredBy();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });

        findViewById(R.id.back).setOnClickListener(view -> showExitDialog());
        // The enable step runs 1000 ms after creation. Assigning collectSetup in the same
        // expression is what later lets onFinish reuse it.
        new Handler().postDelayed(collectSetup = setup(coinsWon), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        UnityAds.load(videoPlacement);
        // The connectivity check runs on every resume, so returning without a network shows the
        // dialog whose OK button closes the screen.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
        } else {
            noConnectionDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        // The preference names carry key(), so each gift subclass reads its own countdown. The
        // defaults are the field values when nothing has been saved yet.
        millisLeft = sharedPreferences.getLong("millisLeft" + key(), millisLeft);
        isTimerRunning = sharedPreferences.getBoolean("isTimeRunning" + key(), false);
        if (isTimerRunning) {
            endTime = sharedPreferences.getLong("endTime" + key(), endTime);
            // The time left comes from the saved end time, not the saved millisLeft. Example: an
            // end time 600000 ms ahead resumes a 10-minute countdown, while an end time already
            // past sets 0 and leaves the button to the posted setup.
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                millisLeft = 0;
                isTimerRunning = false;
            } else {
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves all three values with apply(). onStart can then restore a lock that kept running
        // while the screen was stopped.
        getSharedPreferences("prefs", MODE_PRIVATE).edit()
                .putBoolean("isTimeRunning" + key(), isTimerRunning)
                .putLong("millisLeft" + key(), millisLeft)
                .putLong("endTime" + key(), endTime)
                .apply();
    }

    public final void showExitDialog() {
        RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
        // The exit and cancel buttons get their look and listeners only 1000 ms after the dialog
        // opens. Every call posts this again and replaces the listeners.
        new Handler().postDelayed(() -> {
            exit.setBackgroundResource(R.drawable.generate_link);
            cancel.setBackgroundResource(R.drawable.generate_link);
            exit.setOnClickListener(view -> {
                UnityAds.load(videoPlacement);
                // Shows the video only if it is already loaded, and closes the screen either way.
                if (UnityAds.isReady(videoPlacement)) {
                    UnityAds.show(SupriseGift8.this, videoPlacement);
                }
                finish();
            });
            cancel.setOnClickListener(view -> exitDialog.dismiss());
        }, 1000);
        exitDialog.show();
    }

    /** The key suffix of this gift's countdown in the "prefs" preferences. */
    protected String key() {
        return "EDGT8";
    }

    /** The collect button's set-up, posted once the screen is shown. */
    protected Runnable setup(int coins) {
        return new CollectEnabler(this, coins);
    }

    /** Enables the collect button; a click pays the gift through SurpriseGift8Reward. */
    public static class CollectEnabler implements Runnable {

        public final SupriseGift8 earnings;
        public final int coins;

        public CollectEnabler(SupriseGift8 earnings, int coins) {
            this.earnings = earnings;
            this.coins = coins;
        }

        /** The transaction that pays the gift. */
        protected Transaction.Handler reward() {
            return new SurpriseGift8Reward(this, coins);
        }

        @Override
        public void run() {
            // Gives the button its active look and a listener that pays out only while a network
            // is connected. Otherwise it shows the no-connection dialog.
            earnings.collectLayout.setBackgroundResource(R.drawable.earnd);
            earnings.collectLayout.setOnClickListener(v -> {
                if (earnings.connectivityManager.getActiveNetworkInfo() != null && earnings.connectivityManager.getActiveNetworkInfo().isConnected()) {
                    // Resets the lock to the full 90 minutes before starting it. The next tick
                    // then makes the button inert again.
                    earnings.millisLeft = 5400000;
                    earnings.startCountdown();
                    UnityAds.load(earnings.rewardedPlacement);
                    if (UnityAds.isReady(earnings.rewardedPlacement)) {
                        UnityAds.show(earnings, earnings.rewardedPlacement);
                    }
                    // Runs reward() on User/<userId>/coins. Subclasses change only reward(), so
                    // the path and the order of lock, ad and payment stay the same for every gift.
                    FirebaseDatabase.getInstance().getReference("User").child(earnings.userId).child("coins").runTransaction(reward());
                } else {
                    earnings.noConnectionDialog.show();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing into views of a destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
