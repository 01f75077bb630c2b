/*
 * Activity where the user collects a coin reward once per 24 hours. onCreate fixes the font scale
 * and theme, sets up ads and dialogs, and keeps the total-coins view in step with the user's
 * database record. One second later it hands the collect button to CollectClickSetter.
 * startCountdown locks the button, shows the remaining time and re-runs that setter when the time
 * is up. onStop saves the countdown state to shared preferences and onStart restores it from the
 * saved end time, so time spent away from the screen still counts down.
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
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class WatchVideo extends AppCompatActivity {

    public ConnectivityManager connectivityManager;
    public Dialog exitDialog;
    public Dialog noConnectionDialog;
    public MediaPlayer mediaPlayer;
    public ProgressDialog progressDialog;
    public String currentUserId;

    public RelativeLayout collectLayout, okLayout;
    public TextView totalCoinsView, collectTextView, timerView, hintText;

    /**
     * The game id goes to UnityAds.initialize. rewardedPlacementId is shown on collect, and
     * placementId is loaded on resume and shown on exit.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String rewardedPlacementId = "rewardedVideo";
    public String placementId = "video";
    public boolean isReferred;
    public String referralId;
    /**
     * timerRunning, timeLeft and endTime are saved in onStop and read back in onStart under the
     * "isTimeRunningWV", "millisLeftWV" and "endTimeWV" keys.
     */
    public boolean timerRunning;
    public CountDownTimer countDownTimer;
    /**
     * Keeps the CollectClickSetter so that onFinish can re-enable the collect button.
     */
    public Runnable collectSetup;
    public long timeLeft = 86400000; //24 hours = 86400000ms
    /**
     * The wall-clock time in milliseconds at which the countdown reaches zero, set by
     * startCountdown.
     */
    public long endTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Font scale is pinned to 1 and scaledDensity is set equal to density, so sp sizes render
        // like dp whatever the system font size. This is applied before setContentView so the
        // layout inflates with it.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().   updateConfiguration(configuration, metrics);

        StartAppSDK.init(WatchVideo.this, "YOUR_STARTAPP_APP_ID",false);
        StartAppAd.disableSplash();

        // The night mode is chosen before setContentView so the layout inflates with the matching
        // theme.
        if (MyApplication.getInstance().nightModeEnabled)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.watchvideo_layout);

        progressDialog = new ProgressDialog(WatchVideo.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Preparing.......");

        // The progress dialog stays up for a fixed 2.5 seconds, whether or not anything has
        // finished loading.
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        },2500);

        UnityAds.initialize(WatchVideo.this, unityGameId, false);
        // Every ad callback is empty, so ad events never affect the countdown or the reward.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }
            @Override
            public void onUnityAdsStart(String placementId) {

            }
            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            }
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        exitDialog = new Dialog(WatchVideo.this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        noConnectionDialog = new Dialog(WatchVideo.this);
        noConnectionDialog.setContentView(R.layout.nc);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        // The no-connection dialog cannot be cancelled; its OK button, which finishes the
        // activity, is the only way out of it.
        noConnectionDialog.setCancelable(false);

        if (noConnectionDialog.getWindow() != null)
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        okLayout = noConnectionDialog.findViewById(R.id.ok);

        okLayout.setOnClickListener((View v) -> {
            finish();
        });

        mediaPlayer = MediaPlayer.create(WatchVideo.this, R.raw.cc);

        timerView = findViewById(R.id.timer);
        hintText = findViewById(R.id.hc);

        hintText.setText("You have Won "+ 20 +" coins.");

        // currentUserId stays null when no user is signed in.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        collectLayout = findViewById(R.id.collectRelativeLayout);
        collectTextView = findViewById(R.id.collectText);
        totalCoinsView = findViewById(R.id.totalCoins);

        // The listener stays attached while the activity lives, so the total updates whenever the
        // record changes, including after a collect transaction.
        FirebaseDatabase.getInstance().getReference("User").child(currentUserId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Maps the snapshot's raw value onto Earn; a null result, such as for a missing
                // record, leaves the views and referral fields unchanged.
                Earn user = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if (user != null) {

                    totalCoinsView.setText(String.valueOf(user.getCoins()));
                    isReferred = user.isReferred();
                    // referralId is only assigned for referred users, so otherwise it keeps
                    // whatever value it had.
                    if (isReferred) referralId = user.getReferredBy();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        // The same CollectClickSetter instance is stored in collectSetup and posted to run after
        // one second.
        new Handler().postDelayed(collectSetup = new CollectClickSetter(WatchVideo.this), 1000);
    }

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // With nothing saved, timeLeft keeps its current value and the timer is treated as
        // stopped.
        timeLeft = prefs.getLong("millisLeftWV", timeLeft);
        timerRunning = prefs.getBoolean("isTimeRunningWV", false);

        // The remaining time is recomputed from the saved end time. For example, an end time 30
        // minutes ahead gives timeLeft 1800000 and the countdown restarts from there. A past end
        // time sets timeLeft to 0 and leaves the timer stopped, so the button keeps the active
        // state from CollectClickSetter.
        if (timerRunning) {
            endTime = prefs.getLong("endTimeWV", endTime);
            timeLeft = endTime - System.currentTimeMillis();

            if (timeLeft < 0) {

                timeLeft = 0;
                timerRunning = false;

            } else startCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Runs on every stop, so the state is saved before the activity may be destroyed; apply
        // writes in the background.
        SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunningWV", timerRunning);
        editor.putLong("millisLeftWV", timeLeft);
        editor.putLong("endTimeWV", endTime);

        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads the placement each time the screen becomes visible, so it is more likely ready
        // when the exit button calls isReady.
        UnityAds.load(placementId);

        // Connectivity is checked again on every resume, which hides or shows the blocking dialog
        // to match.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {

            noConnectionDialog.cancel();
            noConnectionDialog.dismiss();

        } else noConnectionDialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Callers set timeLeft first. endTime is derived from it, and any earlier timer is cancelled
     * so only one timer updates the views.
     */
    public final void startCountdown() {

        endTime = System.currentTimeMillis() + timeLeft;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 3725000 ms gives 3725 s, 62 minutes and 1 hour, so the parts 1, 2
                // and 5 are shown as "01 : 02 : 05".
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long secondsPart = seconds % 60;
                long minutesPart = minutes % 60;
                // For a countdown of up to 24 hours, hours stays below 60, so this remainder
                // leaves it unchanged.
                long hoursPart = hours % 60;
                String secondsText = secondsPart < 10 ? "0" + secondsPart : String.valueOf(secondsPart);
                String minutesText = minutesPart < 10 ? "0" + minutesPart : String.valueOf(minutesPart);
                String hoursText = hoursPart < 10 ? "0" + hoursPart : String.valueOf(hoursPart);
                timerView.setText(hoursText + " : " + minutesText + " : " + secondsText);
                // The locked state is applied again on every tick, including the first, so the
                // button shows "Collected" and ignores clicks while time remains.
                collectTextView.setText("Collected");
                collectTextView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                collectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            @Override
            public void onFinish() {
                collectTextView.setText("Collect");
                timerRunning = false;
                // Re-running the stored setter restores the active background and the reward click
                // handler.
                collectSetup.run();
            }
        }.start();

        // Set after start so that a following onStop saves the timer as running.
        timerRunning = true;
    }

    /**
     * The exit dialog is created once in onCreate. On its first show, its buttons get their click
     * handlers only after the one-second delay. Exit shows the placementId ad if it is ready and
     * then finishes the activity; cancel only dismisses the dialog.
     */
    public final void showExitDialog() {

        RelativeLayout exitLayout = exitDialog.findViewById(R.id.exit);
        RelativeLayout cancelLayout = exitDialog.findViewById(R.id.cancel);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                exitLayout.setBackgroundResource(R.drawable.generate_link);
                cancelLayout.setBackgroundResource(R.drawable.generate_link);

                exitLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        UnityAds.load(placementId);
                        if (UnityAds.isReady(placementId))
                            UnityAds.show(WatchVideo.this, placementId);
                        finish();
                    }
                });

                cancelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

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
        // Cancels the timer so its ticks and onFinish do not run against a destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
