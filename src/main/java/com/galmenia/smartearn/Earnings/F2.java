/*
 * Runs a screen where a tap on the collect button starts a 30-minute lockout countdown, tries to
 * show a Unity rewarded video and runs a Firebase transaction on the user's coins node. onCreate
 * builds the dialogs, subscribes to the user's record to keep the coin total current, and after
 * one second installs collectSetup, the runnable that arms the button. startCountdown holds the
 * button in a disabled "Collected" state on every tick, and its onFinish reruns collectSetup.
 * onStop saves the timer state under DF2-suffixed SharedPreferences keys and onStart reads it
 * back, so the countdown survives leaving and reopening the screen.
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

import app.download.AppUtils;
import app.rewards.SecondEarnReward;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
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

import java.util.concurrent.TimeUnit;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class F2 extends AppCompatActivity {

    /**
     * True from the moment startCountdown starts a timer until onFinish runs or onStart finds the
     * saved end time already passed. onStart uses it to decide whether to resume a countdown.
     */
    public boolean isTimeRunning;
    /**
     * Kept so startCountdown can cancel an earlier timer before making a new one, and so onDestroy
     * can stop it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Arms the collect button. It is assigned in onCreate, first run one second later, and run
     * again from onFinish.
     */
    public Runnable collectSetup;
    public String userId;
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public String rewardPlacement = "video";
    /**
     * Countdown length in milliseconds: 1800000 is 30 minutes. onTick never updates it, so after a
     * start it still holds the full length; endTime is what tracks progress.
     */
    public long millisLeft = 1800000;
    /**
     * Wall-clock end of the running countdown in milliseconds. It is persisted in onStop so that
     * onStart can work out the real remaining time.
     */
    public long endTime;
    public MediaPlayer clickSound;
    public TextView timerText, wonMessageText, collectText, totalCoinsText;
    /**
     * Filled by the database listener; referredBy is set only when the record reports isReferred
     * as true.
     */
    public String referredBy;
    public boolean isReferred;
    public ConnectivityManager connectivityManager;
    public Dialog noConnectionDialog, exitDialog;
    public RelativeLayout collectLayout;
    public ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ignore the system font scale so the layout keeps its size
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // With fontScale forced to 1, scaledDensity becomes equal to density, so sp sizes render
        // like dp. For example, density 2.0 gives scaledDensity 2.0 whatever the system text size.
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.fcs);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Preparing.......");
        // The handler returned by AppUtils.showDialogHandler dismisses the progress dialog after a
        // fixed 2.5 seconds, not when any loading finishes.
        Handler handler = AppUtils.showDialogHandler(progressDialog);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);

        UnityAds.initialize (this, unityGameId, false);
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
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.setContentView(R.layout.nc);
        // The dialog ignores back and outside touches. It leaves the screen only through its OK
        // button, which finishes the activity, or when onResume dismisses it once a connection is
        // back.
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if (noConnectionDialog.getWindow()!= null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout okLayout = noConnectionDialog.findViewById(R.id.ok);
        okLayout.setOnClickListener(view -> {
            finish();
        });
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        clickSound = MediaPlayer.create(this, R.raw.cc);
        timerText = findViewById(R.id.timer);
        wonMessageText = findViewById(R.id.hc);
        wonMessageText.setText("You have Won 5 coins.");
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // userId stays null when nobody is signed in; both child(userId) lookups below depend on
        // it.
        if (firebaseAuth.currentUser != null) {
            userId = ((zzn) firebaseAuth.currentUser).userInfo.uid;
        }
        collectLayout = findViewById(R.id.collectRelativeLayout);
        collectText = findViewById(R.id.collectText);
        totalCoinsText = findViewById(R.id.totalCoins);
        // A persistent listener on User/<userId>. It fires with the current record and again on
        // every change, so the coin total refreshes after each transaction.
        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Maps the snapshot's raw value onto Earn; a missing record gives null and the
                // update is skipped.
                Earn mainUser = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if (mainUser != null) {
                    AppUtils.setCoinsText(mainUser, totalCoinsText);
                    isReferred = mainUser.isReferred();
                    if (isReferred) {
                        referredBy = mainUser.getReferredBy();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        final ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestExit(F2.this);
            }
        });
        Handler collectHandler = new Handler();
        // Assigning collectSetup inside the call lets onFinish rerun the same arming code later.
        collectHandler.postDelayed(collectSetup = () -> {
            collectLayout.setBackgroundResource(R.drawable.earnd);
            collectLayout.setOnClickListener(view -> {
                // When online, the tap restarts the 30-minute lock (1000 * 60 * 30 = 1800000 ms),
                // starts the timer, tries the ad and runs the coin transaction. When offline, it
                // only shows noConnectionDialog.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    millisLeft = 1000 * 60 * 30;
                    startCountdown();
                    // The ad is shown only if UnityAds reports the placement ready at this moment.
                    // The transaction below runs whether or not an ad played.
                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(this, "rewardedVideo");
                    }
                    // A Firebase transaction on User/<userId>/coins, with SecondEarnReward as its
                    // handler; the change to the value is decided there.
                    FirebaseDatabase.getInstance().getReference("User").child(userId)
                            .child("coins")
                            .runTransaction(new SecondEarnReward(F2.this));
                } else {
                    noConnectionDialog.show();
                }
            });
        }, 1000);
    }

    /**
     * Entry point for the back arrow; it only forwards to showExitDialog on the given activity.
     */
    public static void requestExit(final F2 activity) {
        activity.showExitDialog();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preloads the video placement used by the exit button and re-checks connectivity each
        // time the screen returns.
        UnityAds.load(rewardPlacement);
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
        // The DF2 suffix keeps this screen's timer separate from other screens that share the
        // "prefs" file.
        millisLeft = sharedPreferences.getLong("millisLeftDF2", millisLeft);
        isTimeRunning = sharedPreferences.getBoolean("isTimeRunningDF2", false);
        if (isTimeRunning) {
            // Resume the countdown from the saved end time
            endTime = sharedPreferences.getLong("endTimeDF2", endTime);
            // Example: the screen is reopened 10 minutes after a start, so millisLeft = 1800000 -
            // 600000 = 1200000 and the timer resumes with 20 minutes left. A past end time is
            // clamped to 0 and leaves the button to collectSetup.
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
        // onStart reads endTime only when the saved flag is true, so a 0 endTime from a screen
        // that never started a countdown is ignored.
        SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunningDF2", isTimeRunning);
        editor.putLong("millisLeftDF2", millisLeft);
        editor.putLong("endTimeDF2", endTime);
        editor.apply();
    }

    public final void startCountdown() {
        // endTime is fixed before the timer starts so that onStop can persist it at any point.
        endTime = System.currentTimeMillis() + millisLeft;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 1,799,000 ms left gives hours 0, minutes 29 and seconds 59. Each part
                // below 10 goes through AppUtils.concatLong with "0", and the parts are joined
                // with " : ".
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 60;
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                String hoursText = hours < 10 ? AppUtils.concatLong("0", hours) : String.valueOf(hours);
                String minutesText = minutes < 10 ? AppUtils.concatLong("0", minutes) : String.valueOf(minutes);
                String secondsText = seconds < 10 ? AppUtils.concatLong("0", seconds) : String.valueOf(seconds);
                timerText.setText(AppUtils.concatFive(hoursText, " : ", minutesText, " : ", secondsText));
                // The collected state is re-applied every second, and the empty listener replaces
                // the collect action, so taps do nothing until onFinish. This also overrides
                // collectSetup's first run if it lands during a resumed countdown.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                collectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }

            @Override
            public void onFinish() {
                collectText.setText("Collect");
                isTimeRunning = false;
                // Re-arms the button: collectSetup restores the active background and the collect
                // listener.
                collectSetup.run();
            }
        }.start();
        // Set after start() so that onStop saves the countdown as running.
        isTimeRunning = true;
    }

    /**
     * Shows the dialog at once but wires its buttons only after one second. Exit tries the video
     * ad and then finishes either way; cancel only dismisses the dialog.
     */
    public final void showExitDialog() {
        final RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        final RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exit.setBackgroundResource(R.drawable.generate_link);
                cancel.setBackgroundResource(R.drawable.generate_link);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UnityAds.load(rewardPlacement);
                        if (UnityAds.isReady(rewardPlacement)) {
                            UnityAds.show(F2.this, rewardPlacement);
                        }
                        finish();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        // Stops the timer so that onTick and onFinish cannot touch the views of a destroyed
        // activity.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
