/*
 * Shows a one-time reward screen whose title and coin amount come from the launching Intent. One
 * second after creation the collect button becomes clickable. An online click hides it, sets
 * isCollected, shows a rewarded Unity ad if one is loaded and runs a transaction on the user's
 * coins with DaysEarningsReward7. isCollected decides whether showExitDialog lets the user leave,
 * and it survives recreation through onSaveInstanceState and onCreate. Two Firebase listeners on
 * the user's node keep the coin total and the referral fields current.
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

import app.download.AppUtils;
import app.rewards.DaysEarningsReward7;

import androidx.appcompat.app.AppCompatActivity;

import c.f.b.d.x.u;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

@SuppressWarnings("unused")
public class DaysEarnings7 extends AppCompatActivity {

        public RelativeLayout collectLayout;
        public MediaPlayer mediaPlayer;
        /**
         * True once the reward click has gone through online. It is saved in onSaveInstanceState,
         * read back in onCreate and required by showExitDialog before leaving.
         */
        public boolean isCollected = false;
        public TextView collectText, daysEarningText, timerText, winCoinsText;
        public String userId;
        /**
         * Amount shown in the won-coins label, taken from the "winningCoins" extra.
         */
        public int winningCoins;
        public ProgressDialog progressDialog;
        public ConnectivityManager connectivityManager;
        public Dialog noConnectionDialog;
        public Dialog exitDialog;
        /**
         * Filled by the second user-node listener. referredBy is only written when isReferred is
         * true, so otherwise it keeps any earlier value.
         */
        public boolean isReferred;
        public String referredBy;



        @SuppressLint("SetTextI18n")
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Reads false both on a fresh start with a null bundle and when the key was never
                // saved.
                isCollected = savedInstanceState != null && savedInstanceState.getBoolean("isCollected");
                // Pins the font scale to 1.0 so the system text size setting cannot enlarge this
                // layout. scaledDensity becomes 1.0 × density and is pushed into the base
                // context's resources before the layout is inflated.
                Configuration configuration = getResources().getConfiguration();
                configuration.fontScale = 1.0f;
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) wm.getDefaultDisplay().getMetrics(metrics);
                metrics.scaledDensity = configuration.fontScale * metrics.density;
                getBaseContext().getResources().updateConfiguration(configuration, metrics);

                setContentView(R.layout.days_earning_fifty);


                if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                }


                // Initializes Unity Ads with the game ID string resource and test mode off. Of the
                // listener callbacks, only onUnityAdsFinish does anything.
                UnityAds.initialize(this,getString(R.string.UnityGameID),false);
                UnityAds.setListener(new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Reloads the "video" placement after any ad finishes, so the exit
                                // ad can be ready next time.
                                UnityAds.load("video");

                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                        }
                });

                // Preloads both placements, because the collect and exit handlers only show an ad
                // if isReady is already true at click time.
                UnityAds.load("rewardedVideo");
                UnityAds.load("video");

                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Preparing.....");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                // The progress dialog is shown through AppUtils.showDialogHandler and dismissed by
                // the returned Handler 2500 ms later, whether or not anything has loaded.
                AppUtils.showDialogHandler(progressDialog).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                progressDialog.dismiss();
                        }
                }, 2500);

                // Window fade transitions that leave out the action bar, status bar and navigation
                // bar. They are applied only on API 21 and above.
                Fade fade = new Fade();
                View decor = getWindow().getDecorView();
                fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
                fade.excludeTarget(android.R.id.statusBarBackground, true);
                fade.excludeTarget(android.R.id.navigationBarBackground, true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        getWindow().setEnterTransition(fade);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        getWindow().setExitTransition(fade);

                mediaPlayer = MediaPlayer.create(this, R.raw.cc);


                // userId stays null when no user is signed in. Both database listeners below build
                // their path from it.
                if (FirebaseAuth.getInstance().currentUser != null) {
                        userId = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
                }

                final TextView totalCoinsText = findViewById(R.id.totalCoins);
                // Fires once with the current value and again on every change under User/<userId>,
                // so the total shown stays live.
                FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                                // Maps the raw snapshot value onto Earn. A missing node gives
                                // null, and the label is then left unchanged.
                                Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                                if (earn != null) {
                                        final int coins = earn.getCoins();
                                        totalCoinsText.setText(" " + coins);
                                }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                                // Shows the database error message when the listener is cancelled.
                                Toast.makeText(DaysEarnings7.this,
                                    AppUtils.newBuilder("").append(databaseError.message).toString(), Toast.LENGTH_SHORT).show();
                        }
                });

                final Intent intent = getIntent();
                String titleName = intent.getStringExtra("titleName");
                // Defaults to 0 when the extra is absent. For example, 50 gives the label "You
                // have won 50 coins".
                winningCoins = intent.getIntExtra("winningCoins", 0);
                collectText = findViewById(R.id.collectText);

                winCoinsText = findViewById(R.id.winCoinsText);
                winCoinsText.setText(AppUtils.newBuilder("You have won ").append(winningCoins).append(" coins").toString());
                timerText = findViewById(R.id.timer);
                TextView note1 = findViewById(R.id.note1);
                TextView note2 = findViewById(R.id.note2);
                TextView note3 = findViewById(R.id.note3);
                TextView note4 = findViewById(R.id.note4);
                TextView note5 = findViewById(R.id.note5);
                daysEarningText = findViewById(R.id.days_earning);
                daysEarningText.setText(titleName);

                ImageView trophy = findViewById(R.id.trophy);
                // Resetting the animation and clearing the trophy's current one makes the fade-in
                // play from the start.
                Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                fadeIn.reset();
                trophy.clearAnimation();
                trophy.startAnimation(fadeIn);

                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // The no-connection dialog ignores back and outside touches. Its OK button
                // finishes the activity; otherwise it only goes away when onResume finds a
                // network.
                noConnectionDialog = new Dialog(this);
                noConnectionDialog.setContentView(R.layout.nc);
                noConnectionDialog.setCancelable(false);
                noConnectionDialog.setCanceledOnTouchOutside(false);
                if (noConnectionDialog.getWindow() != null)
                        noConnectionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                RelativeLayout okButton = noConnectionDialog.findViewById(R.id.ok);
                okButton.setOnClickListener(view -> finish());

                // Built once here. Its buttons get their style and listeners later, in
                // showExitDialog.
                exitDialog = new Dialog(this);
                exitDialog.setContentView(R.layout.exit);
                exitDialog.setCancelable(false);
                exitDialog.setCanceledOnTouchOutside(false);

                // Second listener on the same user node. It only records referral data and does
                // not touch the UI.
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
                                Toast.makeText(DaysEarnings7.this, AppUtils.newBuilder("")
                                    .append(databaseError.message).toString(), Toast.LENGTH_SHORT).show();
                        }
                });



                collectLayout = findViewById(R.id.collectButton);

                ImageView back = findViewById(R.id.back);
                back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                handleBack(DaysEarnings7.this);
                        }
                });


                // The collect button becomes active after a short delay
                new Handler().postDelayed(() -> {
                        // On a restored, already-collected screen the button is not activated and
                        // keeps the faded style set below.
                        if (isCollected) return;
                        collectLayout.setBackgroundResource(R.drawable.generate_link);


                        collectLayout.setOnClickListener(view -> {
                                // Connectivity is checked only at click time. An online click
                                // hides the button and sets isCollected before the ad and the
                                // transaction, so one click claims the reward and unlocks leaving.
                                if (connectivityManager.getActiveNetworkInfo() != null &&
                                    connectivityManager.getActiveNetworkInfo().isConnected()) {
                                        collectLayout.setVisibility(View.GONE);
                                        isCollected = true;

                                        // Because load and isReady run back to back, the ad
                                        // appears only if the placement was already ready from the
                                        // earlier preload. Otherwise the transaction still runs,
                                        // just without an ad.
                                        UnityAds.load("rewardedVideo");
                                        if (UnityAds.isReady("rewardedVideo")) {
                                                UnityAds.show(DaysEarnings7.this, "rewardedVideo");
                                        }
                                        // Inside this lambda, this is the activity, so
                                        // DaysEarningsReward7 receives DaysEarnings7. The
                                        // transaction runs on User/<userId>/coins.
                                        FirebaseDatabase.getInstance().getReference("User")
                                            .child(userId).child("coins").runTransaction(new DaysEarningsReward7(this));

                                } else {
                                        // Offline, the button is hidden too, so this screen offers
                                        // no second click. The dialog's OK button then finishes
                                        // the activity.
                                        collectLayout.setVisibility(View.GONE);
                                        noConnectionDialog.show();
                                }
                        });


                }, 1000);

                // Runs synchronously in onCreate, ahead of the delayed block. When restored as
                // collected, it shows the faded style and a click handler that does nothing.
                if (isCollected) {
                        collectLayout.setBackgroundResource(R.drawable.faded);
                        collectLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                        });
                }


        }

        @Override
        public void onBackPressed() {
                // Back is routed through the exit dialog, which allows leaving only after
                // collecting.
                showExitDialog();
        }

        /**
         * Called by the back arrow's listener; it has the same effect as pressing back.
         */
        public static void handleBack(DaysEarnings7 earnings) {
                earnings.showExitDialog();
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
                // Rechecks on every resume: the no-connection dialog is hidden when a network is
                // active and shown otherwise.
                if (connectivityManager.getActiveNetworkInfo() != null &&
                    connectivityManager.getActiveNetworkInfo().isConnected()) {
                        noConnectionDialog.dismiss();
                        noConnectionDialog.cancel();
                } else {
                        noConnectionDialog.show();
                }
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
        }

        public final void showExitDialog() {
                // Without a collected reward the dialog is never shown, only the toast.
                if (isCollected) {
                        final RelativeLayout exitButton = exitDialog.findViewById(R.id.exit);
                        final RelativeLayout cancelButton = exitDialog.findViewById(R.id.cancel);
                        // The dialog buttons become active after a short delay
                        new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                        // 1000 ms after showing, both buttons get the active
                                        // background and new listeners. Each call replaces the
                                        // listeners from the previous one.
                                        exitButton.setBackgroundResource(R.drawable.generate_link);
                                        cancelButton.setBackgroundResource(R.drawable.generate_link);

                                        exitButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                        // Shows the "video" ad only if it is already ready,
                                                        // then finishes whether or not an ad was shown.
                                                        UnityAds.load("video");


                                                        if (UnityAds.isReady("video")) {
                                                                UnityAds.show(DaysEarnings7.this, "video");


                                                        }
                                                        finish();
                                                }
                                        });

                                        cancelButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                        // Cancel only hides the dialog; the buttons keep
                                                        // their listeners for the next show.
                                                        exitDialog.dismiss();
                                                }
                                        });

                                }
                        }, 1000);

                        // Shown at once, so the buttons' delayed setup happens while the dialog is
                        // on screen.
                        exitDialog.show();
                } else {
                        Toast.makeText(getApplicationContext(), "Collect Your Reward First.",
                            Toast.LENGTH_SHORT).show();
                }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
                super.onSaveInstanceState(outState);
                // Stored so that onCreate can restore isCollected after rotation or process
                // recreation.
                outState.putBoolean("isCollected", isCollected);
        }

}
