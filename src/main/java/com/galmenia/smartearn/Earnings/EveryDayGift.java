/*
 * Screen that grants a random daily coin gift once per 24 hours. onCreate builds the dialogs and
 * views, picks the amount, listens to the user's database record to show the coin total and
 * referral data, and posts a ButtonSetup one second later to arm the collect button. Clicking
 * collect starts startCountdown. While it runs, each tick shows the collected state and disables
 * the button; onFinish re-runs collectSetup. onStop saves the countdown's end time and onStart
 * rebuilds the remaining time from it, so the 24-hour wait survives the activity being closed.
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class EveryDayGift extends AppCompatActivity {

    /**
     * Starts at a full day, but onStart overwrites it with the saved value under "millisLeftED".
     */
    public long millisLeft = (24 *60 * 60 * 1000);
    public RelativeLayout collectLayout, okButton;
    public Dialog exitDialog, noInternetDialog;
    public TextView collectText, timerText, wonText, totalCoinsText;
    /**
     * userId is assigned only when FirebaseAuth has a signed-in user; otherwise it stays null.
     */
    public String userId, referredBy, gameId = "YOUR_UNITY_GAME_ID";
    public String rewardedPlacement = "rewardedVideo";
    public String videoPlacement = "video";
    public MediaPlayer coinSound;
    public ConnectivityManager connectivityManager;
    public boolean referred, isTimerRunning;
    public CountDownTimer countDownTimer;
    /**
     * Keeps the ButtonSetup posted in onCreate so the countdown's onFinish can run it again and
     * re-arm the button.
     */
    public Runnable collectSetup;
    /**
     * Absolute wall-clock deadline in ms, saved in onStop so onStart can compute the remaining
     * time after a restart.
     */
    public long endTime;
    public ProgressDialog progressDialog;

    public static void handleBackClick(EveryDayGift activity) {
        activity.showExitDialog();
    }



    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configuration configuration = getResources().getConfiguration();
        // Forcing fontScale to 1 and setting scaledDensity equal to density makes sp sizes behave
        // like dp, so the system font-size setting does not change this screen's text.
        configuration.fontScale = 1;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            manager.getDefaultDisplay().getMetrics(metrics);
        }

        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.everyday_gift_layout);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Preparing.......");
        // The dialog is shown through AppUtils' handler and dismissed after 2.5 s regardless of
        // what has loaded.
        AppUtils.showDialogHandler(progressDialog).postDelayed(() -> progressDialog.dismiss(), 2500);

        UnityAds.initialize(this, gameId, false);
        // All callbacks are empty, so ad results never affect the reward or the timer.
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

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        noInternetDialog = new Dialog(EveryDayGift.this);
        noInternetDialog.setContentView(R.layout.nc);
        noInternetDialog.setCanceledOnTouchOutside(false);
        noInternetDialog.setCancelable(false);
        if (noInternetDialog.getWindow() != null) {
            noInternetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        okButton = noInternetDialog.findViewById(R.id.ok);
        // Tapping OK on the no-internet dialog closes the whole screen.
        okButton.setOnClickListener(view -> finish());

        Random r = new Random();
        // nextInt(20) returns 0–19, so coinsWon is 10–29; a draw of 7 gives 17. The amount is
        // drawn again on every onCreate.
        int coinsWon = r.nextInt(20) + 10;
        final String coins = String.valueOf(coinsWon);
        coinSound = MediaPlayer.create(this, R.raw.cc);

        timerText = findViewById(R.id.timer);
        wonText = findViewById(R.id.hc);
        wonText.setText("You have Won "+ coins +" coins");

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        if (firebaseAuth.getCurrentUser() != null)
            userId = firebaseAuth.getCurrentUser().getUid();

        collectLayout = findViewById(R.id.collectRelativeLayout);
        collectText = findViewById(R.id.collectText);

        totalCoinsText = findViewById(R.id.totalCoins);

        FirebaseDatabase.getInstance()
                .getReference("User")
                .child(userId)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Maps the raw snapshot value into Earn. A null result (no record yet)
                        // leaves the coin text and referral fields untouched.
                        Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                        if (earn != null) {
                            AppUtils.setCoinsText(earn, totalCoinsText);
                            referred = earn.isReferred();
                            if (referred) {
                                referredBy = earn.getReferredBy();
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

        ImageView backPress = findViewById(R.id.back);
        backPress.setOnClickListener(view -> handleBackClick(EveryDayGift.this));

        // The assignment and the post happen in one expression, so collectSetup is set before the
        // countdown's onFinish could need it.
        new Handler().postDelayed(collectSetup = new ButtonSetup(this, coinsWon), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Preloading the rewarded placement here gives the collect click a chance that isReady is
        // already true.
        UnityAds.load(rewardedPlacement);

        // Connectivity is rechecked on every resume, so the dialog disappears once a connection
        // returns and the user comes back.
        if (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noInternetDialog.dismiss();
            noInternetDialog.cancel();
        } else {
            noInternetDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // The field's current value is the fallback when the key is absent, so the first launch
        // keeps a full day.
        millisLeft = prefs.getLong("millisLeftED", millisLeft);
        isTimerRunning = prefs.getBoolean("isTimeRunningED", false);

        if (isTimerRunning) {
            // If the timer was running, the saved deadline decides the rest. With endTime 5,000 ms
            // ahead, millisLeft is 5,000 and the countdown resumes. With endTime already passed,
            // the value is clamped to 0 and the timer is marked stopped, leaving the button for
            // ButtonSetup to arm.
            endTime = prefs.getLong("endTimeED", endTime);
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

        // The "ED" key suffix keeps this timer apart from F1's "DF1" keys in the shared "prefs"
        // file.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean("isTimeRunningED", isTimerRunning);
        prefsEditor.putLong("millisLeftED", millisLeft);
        prefsEditor.putLong("endTimeED", endTime);
        prefsEditor.apply();
    }

    public final void showExitDialog() {
        RelativeLayout exit = exitDialog.findViewById(R.id.exit);
        RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);

        // The buttons are restyled and given listeners one second after the dialog appears. On the
        // first display they do nothing until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exit.setBackgroundResource(R.drawable.generate_link);
                cancel.setBackgroundResource(R.drawable.generate_link);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The video ad is shown only if it is ready right after load; the activity
                        // finishes in either case.
                        UnityAds.load(videoPlacement);
                        if (UnityAds.isReady(videoPlacement)) {
                            UnityAds.show(EveryDayGift.this, videoPlacement);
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

    public final void startCountdown() {
        // endTime is fixed before the timer starts, so onStop can persist the absolute deadline
        // rather than a stale remaining time.
        endTime = System.currentTimeMillis() + millisLeft;

        // Cancelling any earlier timer prevents two timers from ticking and both calling onFinish.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Format the remaining time as "hh : mm : ss"
                long seconds = millisUntilFinished / 1000;
                // Example: 3,725,000 ms gives seconds 3725, minutes 62, hours 1, then sec 5, min
                // 2, hr 1, displayed as "01 : 02 : 05".
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long sec = seconds % 60;
                long min = minutes % 60;
                long hr = hours % 60;
                String secText = sec < 10 ? AppUtils.concatLong("0", sec) : String.valueOf(sec);
                String minText = min < 10 ? AppUtils.concatLong("0", min) : String.valueOf(min);
                String hrText = hr < 10 ? AppUtils.concatLong("0", hr) : String.valueOf(hr);
                timerText.setText(AppUtils.concatFive(hrText, " : ", minText, " : ", secText));

                // Every tick reapplies the collected look and a no-op listener. This overrides the
                // handler ButtonSetup installed for as long as the countdown runs.
                collectText.setText("Collected");
                collectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                collectLayout.setOnClickListener(view -> {/*no-op*/});
            }

            @Override
            public void onFinish() {
                collectText.setText("Collect");
                isTimerRunning = false;
                // Re-running ButtonSetup restores the collect background and the rewarding click
                // handler.
                collectSetup.run();
            }
        }.start();
        // Set after start() so onStop saves the timer as running even if the activity stops
        // immediately.
        isTimerRunning = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls from touching the views of a destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
