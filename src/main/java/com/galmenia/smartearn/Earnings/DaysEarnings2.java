/*
 * Presents a one-time reward screen built from the intent's title and winningCoins extras, with
 * the user's live coin total read from the User node in Firebase. One second after creation the
 * collect button is armed. A connected click hides it, marks rewardCollected, tries to show a
 * rewarded Unity ad and runs a transaction on the user's coins node through DaysEarningsReward2.
 * The rewardCollected flag decides whether back or the back arrow may open the exit dialog, and it
 * survives recreation through onSaveInstanceState and onCreate. Each onResume re-tests the network
 * and shows or removes a blocking no-connection dialog.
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

import app.rewards.DaysEarningsReward2;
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

public class DaysEarnings2 extends AppCompatActivity {
    public MediaPlayer rewardSound;

    public Dialog exitDialog, noConnectionDialog;
    public ConnectivityManager connectivityManager;

    /**
     * userId is taken from the signed-in user and keys every database path here; winningCoins only
     * feeds the won-coins text.
     */
    public int winningCoins; public String userId;
    /**
     * This becomes true on a connected collect click or by restoring saved state, and it alone
     * unlocks the exit dialog.
     */
    public boolean rewardCollected = false;
    /**
     * Written by the second database listener; referredBy changes only while isReferred is true.
     */
    public boolean isReferred; public String referredBy;

    public TextView timerText, collectText, titleText, winCoinsText;
    public RelativeLayout collectButton;
    public ProgressDialog progressDialog;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first launch and gives false; otherwise the value saved by
        // onSaveInstanceState is used.
        rewardCollected = savedInstanceState != null && savedInstanceState.getBoolean("rewardCollected");

        // Pin the font scale so the system font size does not change the layout
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // Scaled density equals plain density times 1, e.g. density 3.0 gives scaledDensity 3.0,
        // so sp sizes ignore the system font setting.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // Applied before setContentView so the layout inflates with the pinned metrics.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        setContentView(R.layout.days_earning_ten);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Unity is initialized with test mode off and the game id from resources before the
        // placements are loaded below.
        UnityAds.initialize(DaysEarnings2.this, getString(R.string.UnityGameID), false);

        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            // Only the finish event is handled: it reloads the video placement that the exit
            // button tries to show.
            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }
        });
        // Preloading matters because later handlers show an ad only if isReady is already true at
        // click time.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        // Here the blocking progress dialog is created after Unity setup and stays up for 2500 ms,
        // until the posted runnable dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2500);

        // The fade skips the action bar container and the system bar backgrounds, so only the
        // content animates on enter and exit.
        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(fade);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(fade);
        }
        rewardSound = MediaPlayer.create(this, R.raw.cc);

        // Without a signed-in user, userId remains null.
        if (FirebaseAuth.getInstance().currentUser != null) {
            userId = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        }

        TextView totalcoins = findViewById(R.id.totalCoins);

        // This live listener updates the totalCoins text on the first read and on every later
        // change to the User record, such as the coins transaction.
        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The node value is mapped to Earn; null, meaning no record, leaves the total as
                // it was.
                Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if (earn != null) {
                    int coins = earn.getCoins();
                    totalcoins.setText(" "+coins);
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled listen shows the database error message in a short toast.
                Toast.makeText(DaysEarnings2.this, ""+ databaseError.message, Toast.LENGTH_SHORT).show();
            }
        });

        Intent intent = getIntent();
        String title = intent.getStringExtra("titleName");
        // Falls back to 0 when the extra is missing.
        winningCoins = intent.getIntExtra("winningCoins", 0);
        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);
        winCoinsText.setText("You have won " + winningCoins + " coins");
        timerText = findViewById(R.id.timer);
        TextView note1 = findViewById(R.id.note1);
        TextView note2 = findViewById(R.id.note2);
        TextView note3 = findViewById(R.id.note3);
        TextView note4 = findViewById(R.id.note4);
        TextView note5 = findViewById(R.id.note5);
        titleText = findViewById(R.id.days_earning);
        titleText.setText(title);
        ImageView trophy = findViewById(R.id.trophy);

        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        //Start animation
        fadeIn.reset();
        trophy.clearAnimation();
        trophy.startAnimation(fadeIn);

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        noConnectionDialog = new Dialog(DaysEarnings2.this);
        noConnectionDialog.setContentView(R.layout.nc);
        // The dialog cannot be dismissed by back or an outside touch; its OK button finishes the
        // activity.
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCanceledOnTouchOutside(false);
        if (noConnectionDialog.getWindow() != null) {
            noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout ok = noConnectionDialog.findViewById(R.id.ok);
        ok.setOnClickListener(v -> finish());

        exitDialog = new Dialog(DaysEarnings2.this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        // A second listener on the same User node keeps isReferred and referredBy current.
        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);

                if (earn != null) {
                    isReferred = earn.isReferred();
                    if (isReferred) {
                        referredBy = earn.getReferredBy();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(DaysEarnings2.this, ""+ databaseError.message, Toast.LENGTH_SHORT).show();
            }
        });

        collectButton = findViewById(R.id.collectButton);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress(DaysEarnings2.this);
            }
        });

        // The collect button becomes usable after a short delay
        new Handler().postDelayed(() -> {
            // The flag is read at run time, so a restored collected state is not overwritten with
            // an active button.
            if (rewardCollected) return;
            collectButton.setBackgroundResource(R.drawable.generate_link);
            collectButton.setOnClickListener(view -> {

                // Connectivity is checked at click time; a null active network counts as offline.
                if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    // Hiding the button and setting the flag first prevents a second collect and
                    // unlocks exit before the ad or the transaction runs.
                    collectButton.setVisibility(View.GONE);
                    rewardCollected = true;
                    // The load is followed at once by isReady, so the rewarded ad appears only if
                    // the preload already completed; otherwise collection proceeds without it.
                    UnityAds.load("rewardedVideo");
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(DaysEarnings2.this, "rewardedVideo");
                    }
                    // The coins node is changed in a transaction whose handler,
                    // DaysEarningsReward2, receives this activity; the result shows up through the
                    // live total listener.
                    FirebaseDatabase.getInstance().getReference("User").child(userId).child("coins").runTransaction(new DaysEarningsReward2(DaysEarnings2.this));
                }
                else {
                    // Offline, the button disappears but the flag stays false, leaving the
                    // no-connection dialog's OK as the way out.
                    collectButton.setVisibility(View.GONE);
                    noConnectionDialog.show();
                }
            });
        }, 1000);

        // This runs before the delayed runnable, so a restored screen shows the faded background
        // and an empty click handler.
        if (rewardCollected) {
            collectButton.setBackgroundResource(R.drawable.faded);
            collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * This static helper lets the back arrow reach the given activity's exit gate.
     */
    public static void handleBackPress(DaysEarnings2 DaysEarnings2) {
        DaysEarnings2.showExitDialog();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the reward gate instead of closing the screen.
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with u.d(this) in onResume.
        u.c(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        u.d(this);

        // Every resume re-tests the network: connected removes the blocking dialog, offline shows
        // it again.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            noConnectionDialog.dismiss();
            noConnectionDialog.cancel();
        }
        else {
            noConnectionDialog.show();
        }
    }

    // Leaving is only allowed once the reward has been collected
    public final void showExitDialog() {
        // An uncollected reward only produces a toast; the activity stays.
        if (rewardCollected) {
            RelativeLayout exit = exitDialog.findViewById(R.id.exit);
            RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
            // Button listeners are set 1000 ms after the dialog opens, so early clicks are
            // ignored; repeated calls replace them.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit.setBackgroundResource(R.drawable.generate_link);
                    cancel.setBackgroundResource(R.drawable.generate_link);
                    exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The video ad shows only if it is already ready; finish runs
                            // regardless.
                            UnityAds.load("video");
                            if (UnityAds.isReady("video")) {
                                UnityAds.show(DaysEarnings2.this, "video");
                            }
                            finish();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing keeps the dialog and its listeners for reuse.
                            exitDialog.dismiss();
                        }
                    });
                }
            }, 1000);
            exitDialog.show();
        }
        else {
            Toast.makeText(getApplicationContext(), "Collect Your Reward First.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key onCreate reads, so the collected state outlives rotation or process
        // recreation.
        outState.putBoolean("rewardCollected", rewardCollected);
    }
}
