/*
 * Shows a day-earnings reward screen on the days_earning_thirty layout. It reads a title and a
 * won-coin count from the intent and mirrors the user's coin total from the Firebase "User" node.
 * It offers a single collect, which shows a ready Unity rewarded ad and runs a transaction on the
 * user's coins through DaysEarningsReward6. The rewardCollected flag is restored in onCreate and
 * written in onSaveInstanceState. It decides whether collect is enabled after a 1 s delay, and
 * lets showExitDialog open the exit dialog instead of a toast. Network state is checked on each
 * collect tap and each resume, with a no-network dialog whose OK finishes the activity.
 */
package com.galmenia.smartearn.Earnings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.download.AppUtils;
import app.rewards.DaysEarningsReward6;
import c.f.b.d.x.u;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class DaysEarnings6 extends AppCompatActivity {
    public TextView timerText;
    public ProgressDialog progressDialog;
    public MediaPlayer mediaPlayer;
    public RelativeLayout collectButton;
    public TextView winCoinsText;
    /**
     * Assigned in onCreate from the "winningCoins" extra and shown in the won message.
     */
    public int winningCoins;
    /**
     * Uid of the current Firebase user, assigned only when someone is signed in. It is the child
     * key under "User" for both listeners and the coins transaction.
     */
    public String userId;
    public Dialog noNetworkDialog;
    public ConnectivityManager connectivityManager;
    public Dialog exitDialog;
    public TextView collectText;
    public TextView daysEarningText;
    /**
     * Updated by the second listener: referred on every change, referredBy only while referred is
     * true, so an earlier referredBy survives the flag going false.
     */
    public String referredBy;
    public boolean referred;

    /**
     * Turns true only on a collect tap with a connected network. It is saved and restored through
     * the "rewardCollected" bundle key, makes the delayed collect enabling return early, and is
     * what showExitDialog checks.
     */
    public boolean rewardCollected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no bundle (a first launch) the flag is false; on recreation it is read back from
        // onSaveInstanceState's value.
        rewardCollected = savedInstanceState != null && savedInstanceState.getBoolean("rewardCollected");

        // Keep text size independent of the system font scale
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final Configuration conf = getResources().getConfiguration();
        conf.fontScale = 1;
        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // Loads the actual display values into metrics, so density is the device's.
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // Because fontScale is now 1, scaledDensity becomes density; e.g. density 3.0 yields 3.0
        // even at a 1.3 user font scale, so sp text matches dp.
        metrics.scaledDensity = conf.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(conf, metrics);

        setContentView(R.layout.days_earning_thirty);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Starts the SDK with the resource game id and test mode off. The two placements are
        // requested early so they may be ready by the time collect or exit is tapped.
        UnityAds.initialize(this, getString(R.string.UnityGameID), false);
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(final String zoneId) {  }
            @Override
            public void onUnityAdsStart(String zoneId) {  }
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {  }
            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                // Each finished ad triggers a reload of the "video" placement for the exit path.
                UnityAds.load("video");
            }
        });
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The non-cancellable dialog is dismissed after 2.5 s via the handler that
        // AppUtils.showDialogHandler returns.
        Handler handler = AppUtils.showDialogHandler(progressDialog);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);
        // The same Fade is used for window enter and exit, with the bars and action bar left out
        // of it. Both calls are limited to Lollipop and later, where window transitions exist.
        Fade fade = new Fade();
        fade.excludeTarget(getWindow().getDecorView().findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(fade);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(fade);
        }
        mediaPlayer = MediaPlayer.create(DaysEarnings6.this, R.raw.cc);
        FirebaseAuth auth = null;
        if (FirebaseAuth.getInstance().currentUser != null) {
            auth = FirebaseAuth.getInstance();
            // The uid comes from currentUser read as zzn.
            userId = ((zzn) auth.currentUser).userInfo.uid;
        }

        final TextView totalCoinsText = findViewById(R.id.totalCoins);
        // The listener remains attached, so it delivers the current record and then every change,
        // including the update after the coins transaction. For 150 coins the text reads " 150".
        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onDataChange(DataSnapshot snapshot) {
                Earn earn = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), Earn.class);
                // A record that maps to null leaves the previous total on screen.
                if (earn!=null) {
                    int coins = earn.getCoins();
                    totalCoinsText.setText(" " + coins);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Errors are only reported as a short toast with the error message.
                Toast.makeText(DaysEarnings6.this, AppUtils.newBuilder("").append(databaseError.message).toString(), Toast.LENGTH_SHORT).show();
            }
        });

        Intent intent = getIntent();
        String titleName = intent.getStringExtra("titleName");
        // A missing extra yields 0 and the message "You have won 0 coins".
        winningCoins = intent.getIntExtra("winningCoins", 0);
        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);
        winCoinsText.setText(AppUtils.newBuilder("You have won ").append(winningCoins).append(" coins").toString());
        timerText = findViewById(R.id.timer);

        TextView note1, note2, note3, note4, note5;
        note1 = findViewById(R.id.note1);
        note2 = findViewById(R.id.note2);
        note3 = findViewById(R.id.note3);
        note4 = findViewById(R.id.note4);
        note5 = findViewById(R.id.note5);

        daysEarningText = findViewById(R.id.days_earning);
        daysEarningText.setText(titleName);
        ImageView trophy = findViewById(R.id.trophy);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animation.reset();
        trophy.clearAnimation();
        trophy.startAnimation(animation);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        noNetworkDialog = new Dialog(this);
        noNetworkDialog.setContentView(R.layout.nc);
        noNetworkDialog.setCancelable(false);
        noNetworkDialog.setCanceledOnTouchOutside(false);
        if (noNetworkDialog.getWindow() != null) {
            noNetworkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout okButton = noNetworkDialog.findViewById(R.id.ok);
        okButton.setOnClickListener(v -> {
            finish();
        });

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        // A second listener on the same user node, used only to keep referred and referredBy up to
        // date.
        FirebaseDatabase.getInstance().getReference("User").child(userId)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        Earn earn = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), Earn.class);
                        if (earn != null) {
                            referred = earn.isReferred();
                            if(referred) {
                                referredBy = earn.getReferredBy();
                            }
                        }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(DaysEarnings6.this, AppUtils.newBuilder("").append(databaseError.message).toString(), Toast.LENGTH_SHORT).show();
                    }
                });
        collectButton = findViewById(R.id.collectButton);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(DaysEarnings6.this);
            }
        });
        // Enable the collect button after a short delay
        new Handler().postDelayed(() -> {
            // Fires 1 s after creation. A restored true flag makes it return immediately, keeping
            // the faded no-op button configured below.
            if (rewardCollected) return;
            collectButton.setBackgroundResource(R.drawable.generate_link);
            collectButton.setOnClickListener(v -> {


                // Hiding the button and setting the flag happen first, so the same button cannot
                // start a second transaction.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    collectButton.setVisibility(View.GONE);
                    rewardCollected = true;
                    UnityAds.load("rewardedVideo");
                    // When the rewarded ad is not ready it is skipped, and the transaction runs
                    // anyway.
                    if(UnityAds.isReady("rewardedVideo")){
                        UnityAds.show(this, "rewardedVideo");
                    }
                    // Runs a transaction on User/<uid>/coins, handled by DaysEarningsReward6,
                    // which is given this activity.
                    FirebaseDatabase.getInstance().getReference("User").child(userId).child("coins")
                            .runTransaction(new DaysEarningsReward6(DaysEarnings6.this));

                } else {
                    // No network: the button disappears while the flag stays false, so back still
                    // only toasts, and the dialog's OK ends the activity.
                    collectButton.setVisibility(View.GONE);
                    noNetworkDialog.show();
                }
            });
        }, 1000);
        // When the flag was restored as true, the button is shown faded with an empty click
        // listener.
        if (rewardCollected) {
            collectButton.setBackgroundResource(R.drawable.faded);
            collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        u.c(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        u.d(this);
        // Also runs right after onCreate, so an offline start shows the dialog at once, and
        // returning online dismisses it.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noNetworkDialog.dismiss();
            noNetworkDialog.cancel();
        } else {
            noNetworkDialog.show();
        }
    }

    /**
     * Static forwarder for the back icon; it ends in showExitDialog, just as the system back key
     * does.
     */
    public static void onBackClicked(DaysEarnings6 handler){
        handler.showExitDialog();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same collected check instead of finishing.
        showExitDialog();
    }

    public final void showExitDialog(){
        // Without a collected reward, only a toast appears. With it, the dialog is shown
        // immediately, and after 1 s this code gives exit and cancel their backgrounds and
        // listeners. Repeated calls post more runnables that set the same listeners again.
        if(rewardCollected) {
            RelativeLayout exit = exitDialog.findViewById(R.id.exit);
            RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit.setBackgroundResource(R.drawable.generate_link);
                    cancel.setBackgroundResource(R.drawable.generate_link);
                    exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The video placement is shown when ready, and the activity finishes
                            // in either case.
                            UnityAds.load("video");
                            if(UnityAds.isReady("video")){
                                UnityAds.show(DaysEarnings6.this, "video");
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
            },1000);
            exitDialog.show();
        }else {
            Toast.makeText(getApplicationContext(), "Collect Your Reward First.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the collected state after recreation, so collect is not enabled a
        // second time.
        outState.putBoolean("rewardCollected", rewardCollected);
    }
}
