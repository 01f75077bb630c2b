/*
 * Runs a three-hour reward cycle. When the collect button is enabled and tapped with a network
 * connection, the screen schedules a repeating alarm, may show a video ad, credits coins through a
 * database transaction and starts a countdown that disables the button until it ends. onStop saves
 * the countdown's end time to shared preferences and onStart reads it back, so the remaining time
 * survives leaving the screen. collectSetup is the shared runnable that enables collecting:
 * onCreate posts it once and the timer's onFinish runs it again. A live database listener keeps
 * the coin total and the referral fields current.
 */
package com.galmenia.smartearn.Earnings;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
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

import app.download.AppUtils;
import app.rewards.DailyRewardAction;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.MyApplication;
import com.galmenia.smartearn.Receivers.DailyRewardReceiver;
import com.google.firebase.auth.FirebaseAuth;
import com.mjs.smartearn.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public  class DailyReward extends AppCompatActivity {

    public String userId;
    public TextView timerText, wonText, totalCoinsText, collectText;
    /**
     * Length of one cycle in milliseconds: 10,800,000 / 3,600,000 = 3 hours. startCountdown uses
     * it both as the timer length and as the offset for endTime.
     */
    public long millisLeft = 10800000;
    /**
     * Wall-clock time in milliseconds at which the running countdown ends. onStart rebuilds the
     * remaining time from it, because millisLeft is not updated while the timer ticks.
     */
    public long endTime;
    /**
     * Saved in onStop. It is true from startCountdown until onFinish, or until onStart finds that
     * the saved end time has already passed.
     */
    public boolean isTimeRunning;
    public CountDownTimer countDownTimer;
    /**
     * Assigned inside the postDelayed call in onCreate, so it is non-null as soon as onCreate
     * returns, even though it first runs a second later. onFinish relies on that.
     */
    public Runnable collectSetup;
    public RelativeLayout collectLayout;
    public boolean isReferred;
    public String referredBy;
    public MediaPlayer mediaPlayer;
    public Dialog exitDialog, noConnectionDialog;
    public ProgressDialog progressDialog;
    public ConnectivityManager connectivityManager;
    public String unityGameId = "UNITY_GAME_ID";
    public String placementId = "video";

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = DailyReward.this.getResources();
        Configuration configuration = res.getConfiguration();
        // Pins the font scale to 1.0 and sets scaledDensity equal to density, so sp-sized text
        // ignores the system font-size setting.
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = res.getDisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        StartAppSDK.init(this, "STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        // Night mode is applied before setContentView so that the layout inflates with the chosen
        // theme.
        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.daily_reward_layout);
        c.b.a.a_2.get();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Preparing.......");
        // The preparing dialog is dismissed 2500 ms later through the handler that AppUtils
        // returns for it.
        AppUtils.showDialogHandler(progressDialog).postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);
        UnityAds.initialize(DailyReward.this, unityGameId, false);
        // Every ad callback is empty, so the flow never waits for an ad to finish or fail.
        IUnityAdsListener listener = new IUnityAdsListener() {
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
        };
        UnityAds.setListener(listener);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout ok = noConnectionDialog.findViewById(R.id.ok);
        // Without a connection, the only way out of this non-cancelable dialog is closing the
        // screen.
        ok.setOnClickListener(view -> finish());
        exitDialog = new Dialog(DailyReward.this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        mediaPlayer = MediaPlayer.create(DailyReward.this, R.raw.cc);
        timerText = findViewById(R.id.timer);
        wonText = findViewById(R.id.hc);
        wonText.setText("You have Won 15 coins.");
        // userId is set only when a user is signed in; the database path below uses it as given.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        }
        collectLayout = findViewById(R.id.collectRelativeLayout);
        collectText = findViewById(R.id.collectText);
        totalCoinsText = findViewById(R.id.totalCoins);
        // The listener stays attached and fires on every change to the user's record. A missing
        // record (earn is null) leaves the coins text and referral fields as they were, and a
        // cancelled read is ignored.
        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Earn earn = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), Earn.class);
                if (earn != null) {
                    AppUtils.setCoinsText(earn, totalCoinsText);
                    isReferred = earn.isReferred();
                    if (isReferred) {
                        referredBy = earn.getReferredBy();
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        final Handler handler = new Handler();
        // collectSetup is stored before the one-second delay elapses. When it runs, it gives the
        // button its active background and a click handler.
        handler.postDelayed(collectSetup = () -> {
            collectLayout.setBackgroundResource(R.drawable.earnd);
            collectLayout.setOnClickListener(
                    view -> {
                        // Every step below runs only with an active connection. Otherwise the
                        // no-connection dialog is shown and nothing is credited or scheduled.
                        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTimeInMillis(System.currentTimeMillis());
                            long now = cal.getTimeInMillis();
                            Intent intent = new Intent(getApplicationContext(), DailyRewardReceiver.class);
                            // Request code 100 with FLAG_UPDATE_CURRENT yields the same
                            // PendingIntent on every tap, so a new setRepeating call replaces the
                            // earlier alarm instead of adding another.
                            PendingIntent pendingIntent =
                                    PendingIntent.getBroadcast
                                            (getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager manager =
                                    (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                            // The first alarm fires three hours after the tap and then every three
                            // hours, matching the countdown length.
                            manager.setRepeating(AlarmManager.RTC_WAKEUP, now + 10800000, 10800000, pendingIntent);
                            UnityAds.load(placementId);
                            // The ad is shown only if isReady reports true right after load;
                            // otherwise collecting continues without an ad.
                            if (UnityAds.isReady(placementId)) {
                                UnityAds.show(this, placementId);
                            }
                            // millisLeft must be reset before startCountdown, which derives both
                            // endTime and the timer length from it.
                            millisLeft = 10800000;
                            startCountdown();
                            // The coin change runs as a transaction on the coins child, and
                            // DailyRewardAction decides the new value.
                            FirebaseDatabase.getInstance().getReference("User").child(userId).child("coins").runTransaction
                                    (new DailyRewardAction(DailyReward.this));
                        } else {
                            noConnectionDialog.show();
                        }
                    });
        } , 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the dialog appears or disappears when the user returns after
        // a connectivity change. The ad is preloaded here for the next collect or exit.
        if (connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        } else {
            noConnectionDialog.show();
        }
        UnityAds.load(placementId);
    }

    /**
     * Shows the exit dialog at once but wires its buttons only after one second, so on the first
     * call taps do nothing until then. Each call reassigns the same two listeners, so repeated
     * calls do not stack handlers.
     */
    public final void showExitDialog() {
        final RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        final RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exit.setBackgroundResource(R.drawable.generate_link);
                cancel.setBackgroundResource(R.drawable.generate_link);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exit shows an ad only when one is ready at that moment, then closes the
                        // screen either way.
                        UnityAds.load(placementId);
                        if (UnityAds.isReady(placementId)) {
                            UnityAds.show(DailyReward.this, placementId);
                        }
                        finish();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                });
            }
        }, 1000);
        exitDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        // The saved millisLeft matters only when no countdown was running; a running countdown is
        // rebuilt from endTime instead.
        millisLeft = preferences.getLong("millisLeftD", millisLeft);
        isTimeRunning = preferences.getBoolean("isTimeRunningD", false);
        if (isTimeRunning) {
            endTime = preferences.getLong("endTimeD", endTime);
            // Example: endTime saved as T + 3 h and the screen reopened at T + 1 h gives
            // millisLeft = 2 h, and the countdown resumes from there. An end time already past is
            // clamped to 0, leaving the button as collectSetup sets it.
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                millisLeft = 0;
                isTimeRunning = false;
            } else {
                startCountdown();
            }

        }
    }


    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // All three values are written in one edit, so onStart reads a running flag and end time
        // that belong together.
        editor.putBoolean("isTimeRunningD", isTimeRunning);
        editor.putLong("millisLeftD", millisLeft);
        editor.putLong("endTimeD", endTime);
        editor.apply();
    }

    public final void startCountdown() {
        // endTime is fixed before the timer starts so that it matches the timer's own length. Any
        // earlier timer is cancelled so that only one ever ticks and calls onFinish.
        endTime = System.currentTimeMillis() + millisLeft;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {

            // Restores the Collect label and reruns collectSetup to re-enable the button that
            // onTick had disabled.
            public void onFinish() {
                collectText.setText("Collect");
                isTimeRunning = false;
                collectSetup.run();
            }

            public void onTick(long millisUntilFinished) {
                // Example: 3,725,000 ms gives 3725 s, so second is 5, minute is 62 % 60 = 2 and
                // hour is 1, shown as 01 : 02 : 05. Within a three-hour window, hour % 60 never
                // changes the value.
                long second = (millisUntilFinished / 1000) % 60;
                long minute = (millisUntilFinished / (1000 * 60)) % 60;
                long hour = (millisUntilFinished / (1000 * 60 * 60)) % 60;
                String secondText = String.valueOf(second);
                String minuteText = String.valueOf(minute);
                String hourText = String.valueOf(hour);
                if (second < 10) {
                    secondText = AppUtils.concatLong("0", second);
                }
                if (minute < 10) {
                    minuteText = AppUtils.concatLong("0", minute);
                }
                if (hour < 10) {
                    hourText = AppUtils.concatLong("0", hour);
                }
                timerText.setText(AppUtils.concatFive(hourText, " : ", minuteText, " : ", secondText));
                // The disabled look and the no-op listener are reapplied on every tick. While a
                // restored countdown is running, this also overrides the collect setup that
                // onCreate posts.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                collectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Do Nothing
                    }
                });
            }
        }.start();
        isTimeRunning = true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks and onFinish from touching the views of a destroyed screen.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
