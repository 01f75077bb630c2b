/*
 * A surprise-gift screen that, every 90 minutes, lets the user collect a randomly chosen number of
 * coins between 10 and 90. onCreate picks the amount, displays it, subscribes to the user's record
 * for the coin total, and schedules a SupriseGift1Setup runnable that holds the same amount and
 * enables the collect button. startCountdown and that runnable alternate: a running timer disables
 * the button, and onFinish reruns the runnable. The timer state is saved to and restored from the
 * "prefs" file under keys ending in "EDGT".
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

public class SupriseGift1 extends AppCompatActivity {

    public String userId;
    public Dialog exitDialog;
    /**
     * True while a countdown is active. It is saved in onStop and read in onStart to decide
     * whether to resume.
     */
    public boolean timerRunning;
    public CountDownTimer countDownTimer;
    /**
     * The SupriseGift1Setup built in onCreate. onFinish reruns it, so it must be assigned before
     * any countdown can finish.
     */
    public Runnable collectSetup;
    public RelativeLayout collectLayout;
    public MediaPlayer mediaPlayer;
    /**
     * Default countdown length. SupriseGift1Setup resets it to the same value on every collect,
     * and onStart replaces it with a stored or recomputed remainder.
     */
    public long timeLeft = 5400000; // 1 hour 30 minutes in milliseconds.
    /**
     * Absolute end of the running countdown. It lets onStart subtract time that passed while the
     * screen was stopped.
     */
    public long endTime;

    public Dialog noNetworkDialog;
    public RelativeLayout okLayout;

    public TextView timerText;
    public TextView messageText;
    public TextView collectText;
    public TextView totalCoinsText;

    public ConnectivityManager connectivityManager;
    public boolean referred;
    /**
     * Filled only when the record says the user was referred. Nothing in this class reads it.
     */
    public String referredBy;
    public ProgressDialog preparingDialog;

    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * The collect ad uses rewardedPlacement and the exit ad uses videoPlacement. Both are loaded
     * in onCreate, and the exit one again on each resume.
     */
    public String rewardedPlacement="rewardedVideo";
    public String videoPlacement="video";

    /**
     * Static helper used by the back arrow. It opens the same exit dialog as the back key.
     */
    public static void closeGift(SupriseGift1 context) {
        context.showExitDialog();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the exit dialog instead of closing the screen directly.
        showExitDialog();
    }

    /**
     * Starts a one-second-tick countdown from timeLeft, which the caller must set first. The
     * 90-minute default fits because the hours field only needs to show 01.
     */
    public final void startCountdown() {

        // Saved before starting, so endTime always matches the countdown that onStop will persist.
        endTime = System.currentTimeMillis() + timeLeft;

        // Cancelling any previous timer keeps a single countdown driving the views and calling
        // onFinish.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 5399000 ms is 5399 s, giving seconds 59, minutes 89 % 60 = 29 and
                // hours 1, which shows as "01 : 29 : 59".
                long seconds = (millisUntilFinished / 1000L) % 60L;
                long minutes = (millisUntilFinished / 1000L / 60L) % 60L;
                long hours = (millisUntilFinished / 1000L / 60L / 60L) % 60L;
                String secondsText = String.valueOf(seconds);
                String minutesText = String.valueOf(minutes);
                String hoursText = String.valueOf(hours);
                if (seconds < 10L) {
                    secondsText = AppUtils.concatLong("0", seconds);
                }
                if (minutes < 10L) {
                    minutesText = AppUtils.concatLong("0", minutes);
                }
                if (hours < 10L) {
                    hoursText = AppUtils.concatLong("0", hours);
                }
                String timer = AppUtils.concatFive(hoursText, " : ", minutesText, " : ", secondsText);

                timerText.setText(timer);
                SupriseGift1.this.collectText.setText("Collected");
                SupriseGift1.this.collectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                SupriseGift1.this.collectLayout.setBackgroundResource(R.drawable.spin_wheel);
                // Reapplied on every tick, this empty listener overrides the collect listener, so
                // the button stays inert until the countdown ends.
                SupriseGift1.this.collectLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                    }
                });
            }

            @Override
            public void onFinish() {
                // At zero the label resets and the setup runnable restores the active background
                // and listener.
                SupriseGift1.this.collectText.setText("Collect");
                timerRunning = false;
                collectSetup.run();
            }
        };
        countDownTimer.start();


        // Set only after the timer has started, so a saved running state always comes with a valid
        // endTime.
        timerRunning = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The font scale is pinned to 1 and scaledDensity tied to density, so the user's system
        // font size does not change this layout.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (window != null) {
            window.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        // Night mode is applied before setContentView, so the inflated layout uses the matching
        // theme.
        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.suprise_gift);
        preparingDialog = new ProgressDialog(this);
        preparingDialog.setCancelable(false);
        preparingDialog.setCanceledOnTouchOutside(false);
        preparingDialog.setMessage("Preparing.......");
        // A non-cancelable "Preparing" dialog covers the first two seconds, then dismisses itself.
        AppUtils.showDialogHandler(preparingDialog).postDelayed(new Runnable() {
            @Override
            public void run() {
                preparingDialog.dismiss();
            }
        }, 2000);

    //---------------------- Unity Ads ---------------------------------------------------------------------------------------------
        UnityAds.initialize(SupriseGift1.this, unityGameId, false);
        // All callbacks ignore their events, so ad completion or failure never changes the reward.
        IUnityAdsListener unityAdsListener=new IUnityAdsListener() {
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                // Do Nothing
            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                // Do Nothing
            }

            @Override
            public void onUnityAdsReady(String s) {
                // Do Nothing
            }

            @Override
            public void onUnityAdsStart(String s) {
                // Do Nothing
            }
        };
        UnityAds.setListener(unityAdsListener);
        // Both placements are requested up front, so either ad may be ready by the time the user
        // collects or exits.
        UnityAds.load(rewardedPlacement);
        UnityAds.load(videoPlacement);
//--------------------------------------------------------------------------------------------------------------------------------------


        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        exitDialog=new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        // The exit dialog ignores cancel and outside taps and can only be closed through its
        // buttons.
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);






        noNetworkDialog = new Dialog(this);
        noNetworkDialog.setContentView(R.layout.nc);
        noNetworkDialog.setCanceledOnTouchOutside(false);
        noNetworkDialog.setCancelable(false);

        // A transparent window background lets the custom no-network layout draw its own shape.
        if(noNetworkDialog.getWindow()!=null){
            noNetworkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        okLayout = noNetworkDialog.findViewById(R.id.ok);
        // The only way out of the offline dialog is closing the screen.
        okLayout.setOnClickListener(v -> finish());

        Random random = new Random();

        // nextInt(81) returns 0 to 80, so money ranges from 10 to 90. A result of 0 gives 10 and
        // 80 gives 90.
        int money = random.nextInt(91 - 10) + 10;
        String reward = String.valueOf(money);
        mediaPlayer = MediaPlayer.create(SupriseGift1.this, R.raw.cc);
        timerText = findViewById(R.id.timer);
        messageText = findViewById(R.id.hc);
        // The same money value is passed to SupriseGift1Setup below, so the amount shown matches
        // the amount sent to the transaction.
        messageText.setText("You have Won " +reward+" coins");

        if(FirebaseAuth.getInstance().getCurrentUser()!=null) userId= FirebaseAuth.getInstance().getCurrentUser().getUid();

        collectLayout = findViewById(R.id.collectRelativeLayout);
        collectText = findViewById(R.id.collectText);
        totalCoinsText = findViewById(R.id.totalCoins);

        // This listener keeps totalCoinsText current for the activity's lifetime, including after
        // the collect transaction changes coins.
        FirebaseDatabase.getInstance().getReference("User")
                .child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot's raw value is mapped onto Earn. If the mapping gives null, no
                // field is touched.
                Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(),Earn.class);
                if (earn != null) {

                    AppUtils.setCoinsText(earn, totalCoinsText);
                    referred = earn.isReferred();
                    if (referred) referredBy = earn.getReferredBy();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               closeGift(SupriseGift1.this);
            }
        });
        Handler handler = new Handler();
        // The runnable is assigned to collectSetup immediately, though it first runs one second
        // later, by which time collectLayout and the other fields exist.
        handler.postDelayed(collectSetup = new SupriseGift1Setup(this,money), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        UnityAds.load(videoPlacement);
        // Connectivity is checked on every resume: the blocking dialog is shown offline and closed
        // again when a connection returns.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noNetworkDialog.dismiss();
            noNetworkDialog.cancel();
        } else {
            noNetworkDialog.show();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        // Restores the saved timer. If it was running, the remainder is recomputed from the stored
        // end time.
        timeLeft = preferences.getLong("millisLeftEDGT",timeLeft);
        timerRunning = preferences.getBoolean("isTimeRunningEDGT", false);
        if (timerRunning) {

            endTime = preferences.getLong("endTimeEDGT", endTime);
            // For example, an endTime 1800000 ms ahead resumes a 30-minute countdown. A negative
            // value means it expired while the screen was away.
            timeLeft = endTime - System.currentTimeMillis();

            if (timeLeft < 0) {
                timeLeft = 0;
                timerRunning = false;
            } else {
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The EDGT keys keep this screen's timer apart from other screens that write to the same
        // preferences file.
        SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isTimeRunningEDGT", timerRunning);
        editor.putLong("millisLeftEDGT", timeLeft);
        editor.putLong("endTimeEDGT", endTime);
        editor.apply();
    }


    /**
     * The dialog appears at once, but its buttons are styled and wired only after one second.
     */
    public final void showExitDialog(){
        RelativeLayout cancelLayout,exitLayout;
        exitLayout=exitDialog.findViewById(R.id.exit);
        cancelLayout=exitDialog.findViewById(R.id.cancel);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitLayout.setBackgroundResource(R.drawable.generate_link);
                cancelLayout.setBackgroundResource(R.drawable.generate_link);
                exitLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The exit ad is shown only if already loaded, for instance by onCreate or
                        // onResume. The activity finishes either way.
                        UnityAds.load(videoPlacement);
                        if(UnityAds.isReady(videoPlacement)){
                            UnityAds.show(SupriseGift1.this,videoPlacement);
                        }
                        SupriseGift1.this.finish();
                    }
                });
                cancelLayout.setOnClickListener(new View.OnClickListener() {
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
        // Cancelling here stops tick and finish callbacks from reaching a destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
