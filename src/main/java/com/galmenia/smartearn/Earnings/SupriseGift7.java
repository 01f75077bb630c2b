/*
 * Shows a prize of 10 to 90 coins that the user can collect, then locks collecting behind a
 * 90-minute countdown that survives the activity being stopped. onCreate rolls the prize, builds
 * the dialogs and watches the user's database record. One second later it runs a
 * SupriseGift7Enabler, kept in collectSetup, which arms the collect button. A tap calls
 * startCountdown; its ticks keep the button locked and its finish reruns collectSetup. onStop
 * saves the flag, remaining time and deadline, and onStart rebuilds the countdown from that
 * deadline, so the two must stay paired.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.download.AppUtils;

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

public class SupriseGift7 extends AppCompatActivity{

    /**
     * 5,400,000 / 60,000 = 90 minutes. endTime is the wall-clock deadline (now + millisLeft) that
     * onStart uses to recompute what is left.
     */
    public long millisLeft = 5400000, endTime;
    public ConnectivityManager connectivityManager;
    public ProgressDialog progressDialog;
    public MediaPlayer mediaPlayer;
    public TextView timerText, wonCoinsText;
    public RelativeLayout collectLayout, okButton;
    public Dialog noConnectionDialog, exitDialog;
    public boolean isTimerRunning, isReferred;
    public CountDownTimer countDownTimer;
    /**
     * Holds the enabler posted from onCreate so that onFinish can rerun the same instance to
     * re-arm the button.
     */
    public Runnable collectSetup;
    public String userId, referredBy, unityGameId = "YOUR_UNITY_GAME_ID", rewardedPlacement = "rewardedVideo", videoPlacement = "video";
    public TextView collectText, totalCoinsText;

    public static void openExitDialog(SupriseGift7 surpriseGift7) {
        surpriseGift7.showExitDialog();
    }

    /**
     * Records the deadline first, so endTime is current before onStop saves it, and cancels any
     * earlier timer so two never tick over the same views. Callers set millisLeft beforehand: the
     * enabler resets it to 90 minutes and onStart passes the time left to the saved deadline.
     */
    public final void startCountdown() {
        endTime = System.currentTimeMillis() + millisLeft;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 5,399,000 ms is 5399 s, so second = 59, minute = 89 % 60 = 29, hour =
                // 1, and the padded text reads 01 : 29 : 59.
                long second = (millisUntilFinished / 1000) % 60;
                long minute = (millisUntilFinished / (1000 * 60)) % 60;
                long hour = (millisUntilFinished / (1000 * 60 * 60)) % 60;
                String displaySecond, displayMinute, displayHour;
                displaySecond = String.valueOf(second);
                displayMinute = String.valueOf(minute);
                displayHour = String.valueOf(hour);
                if(second < 10){
                    displaySecond = AppUtils.concatLong(
                            "0", second
                    );
                }
                if(minute < 10){
                    displayMinute = AppUtils.concatLong(
                            "0", minute
                    );
                }
                if(hour < 10){
                    displayHour = AppUtils.concatLong(
                            "0", hour
                    );
                }
                String time = AppUtils.concatFive(
                        displayHour, " : ",
                        displayMinute, " : ",
                        displaySecond
                );
                timerText.setText(time);
                // The locked state is reapplied on every tick. During a resumed countdown this
                // overrides the enabler that onCreate posts one second after launch. The empty
                // listener swallows taps until the timer ends.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                collectLayout.setOnClickListener(v -> {});
            }
            @Override
            public void onFinish() {
                // The flag is cleared before re-arming, so a later onStop saves a stopped timer
                // and onStart will not restart it.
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
        DisplayMetrics displayMetrics;
        WindowManager windowManager;
        // Fixes the font scale at 1 and sets scaledDensity equal to density, so text sizes ignore
        // the system font-size setting.
        Configuration configuration = this.getResources().getConfiguration();
        configuration.fontScale = 1;
        displayMetrics = this.getResources().getDisplayMetrics();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null)
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
        this.getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.suprise_gift);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Preparing.......");
        // The user cannot cancel the progress dialog. The Handler returned by
        // AppUtils.showDialogHandler dismisses it after 2,500 ms.
        AppUtils.showDialogHandler(progressDialog).postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);

        UnityAds.initialize(this, unityGameId, false);
        // Every callback is empty, so ad readiness, completion or errors never change the timer or
        // the reward.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });
        connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        // Back presses and outside taps cannot close these dialogs. The no-connection dialog
        // closes only through OK, which finishes the activity, or through onResume once a network
        // is back.
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        noConnectionDialog.setCancelable(false);
        if (noConnectionDialog.getWindow() != null)
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        okButton = noConnectionDialog.findViewById(R.id.ok);
        okButton.setOnClickListener(view ->
                finish()
        );

        Random random = new Random();
        // nextInt(81) returns 0 to 80, so the prize is 10 to 90 coins inclusive. It is rolled
        // again on every onCreate, so a recreated activity awards a new amount.
        int coinsWon = random.nextInt(81) + 10;

        String coinsWonText = String.valueOf(coinsWon);
        mediaPlayer = MediaPlayer.create(this, R.raw.cc);
        timerText = findViewById(R.id.timer);
        wonCoinsText = findViewById(R.id.hc);
        wonCoinsText.setText("You have Won "+coinsWonText+" coins");
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        collectLayout = findViewById(R.id.collectRelativeLayout);
        collectText = findViewById(R.id.collectText);
        totalCoinsText = findViewById(R.id.totalCoins);
        // The listener stays attached and fires on every change, so the shown total refreshes
        // after the enabler's coin transaction commits. A record that maps to null leaves the
        // views unchanged.
        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Earn user = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if(user != null) {
                    AppUtils.setCoinsText(user, totalCoinsText);
                    isReferred = user.isReferred();
                    if(isReferred) {
                        referredBy = user.getReferredBy();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(view ->
                openExitDialog(SupriseGift7.this)
        );

        // The enabler is stored in collectSetup at once, before onStart can start a countdown
        // whose onFinish needs it. Only the button arming waits one second.
        Handler handler = new Handler();
        handler.postDelayed(collectSetup = new SupriseGift7Enabler(this, coinsWon), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        UnityAds.load(videoPlacement);
        // Connectivity is rechecked on every resume, so this both hides and shows the blocking
        // dialog.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        } else {
            noConnectionDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        // These keys are specific to this screen, so its countdown does not share state with the
        // other gift screens in the same file.
        millisLeft = sharedPreferences.getLong("millisLeftEDGT7", millisLeft);
        isTimerRunning = sharedPreferences.getBoolean("isTimeRunningEDGT7", false);
        if(isTimerRunning){
            endTime = sharedPreferences.getLong("endTimeEDGT7", endTime);
            // Example: a deadline 30 minutes away gives 1,800,000 ms, and the countdown resumes
            // from there. A deadline that has passed gives a negative value, which is clamped to 0
            // and marks the timer stopped without calling onFinish.
            millisLeft = endTime - System.currentTimeMillis();

            if(millisLeft < 0){
                millisLeft = 0;
                isTimerRunning = false;
            }else {
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Written on every stop, and asynchronously through apply; onStart reads the same three
        // keys.
        SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunningEDGT7", isTimerRunning);
        editor.putLong("millisLeftEDGT7", millisLeft);
        editor.putLong("endTimeEDGT7", endTime);
        editor.apply();
    }

    public final void showExitDialog() {
        RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
        Handler handler = new Handler();
        // Backgrounds and listeners are installed one second after the dialog opens. On the first
        // opening, taps during that second do nothing.
        handler.postDelayed(new Runnable() {
            public void run() {
                exit.setBackgroundResource(R.drawable.generate_link);
                cancel.setBackgroundResource(R.drawable.generate_link);
                exit.setOnClickListener(view -> {
                    // The ad is shown only if it is already ready, and finish runs either way.
                    UnityAds.load(videoPlacement);
                    if(UnityAds.isReady(videoPlacement)){
                        UnityAds.show(SupriseGift7.this, videoPlacement);
                    }
                    finish();
                });
                cancel.setOnClickListener(view ->
                        // if choose to stay dismiss
                        exitDialog.dismiss()
                );
            }
        }, 1000);
        exitDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks against a destroyed activity; onStop has already saved the remaining time.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
