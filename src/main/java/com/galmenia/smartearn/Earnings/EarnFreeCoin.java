/*
 * Gives a repeatable free-coin reward on a 15-minute cooldown. One second after onCreate, a
 * CollectRunnable kept in collectSetup activates the collect button; its click restarts the
 * countdown and runs the coin transaction. startTimer drives a CountDownTimer whose ticks show hh
 * : mm : ss and keep the button disabled, and whose onFinish reruns collectSetup to enable it
 * again. onStop saves the running flag, remaining time and wall-clock end time to the "prefs"
 * SharedPreferences. onStart restores them, so the cooldown keeps counting while the screen is
 * closed.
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

import app.download.AppUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.MyApplication;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

@SuppressWarnings("unused")
public class EarnFreeCoin extends AppCompatActivity  {

    /**
     * unityGameId is passed to UnityAds.initialize. adPlacementId is the placement preloaded in
     * onResume and shown on exit.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID", adPlacementId = "video";
    public RelativeLayout collectLayout, okButton;
    public MediaPlayer mediaPlayer;
    public Dialog noConnectionDialog;
    public Dialog exitDialog;
    /**
     * endTime is the wall-clock time in ms when the countdown ends. millisLeft starts at 900000 ms
     * (15 minutes) and is what startTimer counts down from.
     */
    public long endTime, millisLeft = 1000*60*15;
    public boolean isTimerRunning;
    public CountDownTimer countDownTimer;
    /**
     * Holds the CollectRunnable posted in onCreate, so the timer's onFinish can run it again.
     */
    public Runnable collectSetup;
    public String userId;
    public ConnectivityManager connectivityManager;
    public TextView timerText, coinsText, collectText, totalCoinsText;
    public ProgressDialog progressDialog;
    public boolean isReferred;
    public String referredBy;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the font scale to 1.0 and recomputes scaledDensity, so the system text size setting
        // does not resize this layout.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        // Initializes the StartApp SDK and turns off its splash ad.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        // Night mode comes from the MyApplication flag and is set before setContentView, so the
        // layout inflates with the chosen theme.
        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.earn_free_coin_layout);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Preparing.......");
        // Dismissed 2500 ms after being shown, regardless of what has loaded.
        AppUtils.showDialogHandler(progressDialog).postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);

        UnityAds.initialize(this, unityGameId, false);
        // All callbacks are empty, so nothing here reacts to ad events.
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

        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if (noConnectionDialog.getWindow() != null)
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        okButton = noConnectionDialog.findViewById(R.id.ok);
        // OK closes the activity. The dialog itself cannot be cancelled by back or outside touch.
        okButton.setOnClickListener(view -> finish());
        mediaPlayer = MediaPlayer.create(this, R.raw.cc);
        timerText = findViewById(R.id.timer);


        coinsText = findViewById(R.id.hc);
        coinsText.setText("You have Won 5 coins.");

        // userId stays null without a signed-in user. The listener path below and
        // CollectRunnable's transaction use it.
        if (FirebaseAuth.getInstance().currentUser != null) {
            userId = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        }


        collectLayout = findViewById(R.id.collectRelativeLayout);
        collectText = findViewById(R.id.collectText);

        totalCoinsText = findViewById(R.id.totalCoins);
        // Live listener on User/<userId>. Every change refreshes the total through
        // AppUtils.setCoinsText and records the referral fields; referredBy keeps its value when
        // the user is not referred.
        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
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
                handleBack(EarnFreeCoin.this);
            }
        });


        // collectSetup is assigned in the same expression that posts it, so it is set before
        // onStart can start a timer whose onFinish runs it. If onStart has resumed a countdown,
        // the tick after this runnable fires restores the disabled look.
        new Handler().postDelayed(collectSetup = new CollectRunnable(EarnFreeCoin.this), 1000);
    }

    public static void handleBack(EarnFreeCoin earnFreeCoin) {
        earnFreeCoin.showExitDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preloads the exit-ad placement on every resume.
        UnityAds.load(adPlacementId);


        // Hides the no-connection dialog when a network is active and shows it otherwise.
        if (connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        } else {
            noConnectionDialog.show();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        // millisLeft falls back to its current value and the running flag to false when nothing is
        // saved.
        millisLeft = preferences.getLong("millisLeftEF", millisLeft);
        isTimerRunning = preferences.getBoolean("isTimeRunningEF", false);
        if (isTimerRunning) {
            endTime = preferences.getLong("endTimeEF", endTime);
            // Remaining time is recomputed from the saved end time. For example, an endTime 900000
            // ms ahead at stop, reopened 300000 ms later, leaves 600000 ms. A past endTime gives 0
            // and no restart, which leaves the button as CollectRunnable sets it.
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                millisLeft = 0;
                isTimerRunning = false;
            } else
                startTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the timer state every time the activity stops; apply writes asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunningEF", isTimerRunning);
        editor.putLong("millisLeftEF", millisLeft);
        editor.putLong("endTimeEF", endTime);
        editor.apply();
    }

    public final void startTimer() {
        // endTime is recomputed from now, so after a restore it matches the saved end time to
        // within the few ms elapsed.
        endTime = System.currentTimeMillis() + millisLeft;
        // Cancelling any earlier timer keeps two countdowns from both updating the views and
        // calling onFinish.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining time as "hh : mm : ss"
                long totalSeconds = millisUntilFinished / 1000;
                // Trace for 754000 ms left: 754 s, 12 min, 0 h, giving seconds 34, minutes 12 and
                // hours 0. That shows as "00 : 12 : 34", with single digits padded by a leading
                // zero.
                long totalMinutes = totalSeconds / 60;
                long totalHours = totalMinutes / 60;
                long seconds = totalSeconds % 60;
                long minutes = totalMinutes % 60;
                long hours = totalHours % 60;
                String secondsText = seconds < 10 ? AppUtils.concatLong("0", seconds) : String.valueOf(seconds);
                String minutesText = minutes < 10 ? AppUtils.concatLong("0", minutes) : String.valueOf(minutes);
                String hoursText = hours < 10 ? AppUtils.concatLong("0", hours) : String.valueOf(hours);
                timerText.setText(AppUtils.concatFive(hoursText, " : ", minutesText, " : ", secondsText));
                // Every tick reapplies the collected look and a do-nothing click listener,
                // overriding whatever CollectRunnable last set.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                collectLayout.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {

	                }
                });
            }

            @Override
            public void onFinish() {
                collectText.setText("Collect");
                isTimerRunning = false;
                // Reruns the saved CollectRunnable, which re-enables the button and its click
                // handler.
                collectSetup.run();
            }
        }.start();
        // Set after start(). CollectRunnable's click sets millisLeft back to 15 minutes before
        // calling startTimer.
        isTimerRunning = true;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    /**
     * Leaving is never blocked here. The buttons get their active style and listeners 1000 ms
     * after the dialog is shown, and each call replaces the earlier listeners.
     */
    public final void showExitDialog() {
        final RelativeLayout exitButton = exitDialog.findViewById(R.id.exit);
        final RelativeLayout cancelButton = exitDialog.findViewById(R.id.cancel);
        // The dialog buttons become active after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitButton.setBackgroundResource(R.drawable.generate_link);
                cancelButton.setBackgroundResource(R.drawable.generate_link);

                exitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UnityAds.load(adPlacementId);


                        // Shows the ad only if it is already ready, then finishes regardless.
                        if (UnityAds.isReady(adPlacementId)) {
	                        UnityAds.show(EarnFreeCoin.this, adPlacementId);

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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch this activity's views. The state to
        // resume from was already saved in onStop.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
