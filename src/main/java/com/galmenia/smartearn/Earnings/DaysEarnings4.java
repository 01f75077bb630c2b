/*
 * Shows a one-time coin reward screen on the days_earning_twenty layout, taking its title and coin
 * amount from Intent extras. The user's coin total is streamed live from User/<userId> in Firebase
 * Realtime Database. One second after creation the collect button becomes tappable; an online tap
 * hides it, marks the reward collected, tries a rewarded Unity ad and runs a transaction on the
 * "coins" child through DaysEarningsReward4. The rewardCollected flag links the steps: it is saved
 * and restored across recreation, blocks the delayed collect setup, and gates whether back opens
 * the exit dialog.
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

import app.rewards.DaysEarningsReward4;
import c.f.b.d.x.u;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mjs.smartearn.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

/**
 * Fields hold the views, dialogs and flags set up in onCreate, so the callbacks created there,
 * onResume and showExitDialog share the same instances.
 */
public class DaysEarnings4 extends AppCompatActivity {
    public TextView timerText,collectText,winCoinsText,titleText;
    public RelativeLayout collectButton;
    public MediaPlayer mediaPlayer;
    /**
     * Assigned only when FirebaseAuth reports a signed-in user; every database reference in
     * onCreate is built from it.
     */
    public String userId;
    /**
     * Set by userListener; referredBy is written only when this is true, so otherwise it keeps its
     * previous value, null at first.
     */
    public boolean referred;
    public String referredBy;
    public Dialog noNetworkDialog;
    public ConnectivityManager connectivityManager;
    public Dialog exitDialog;
    public ProgressDialog progressDialog;
    /**
     * Taken from the "winningCoins" extra, defaulting to 0 when it is missing.
     */
    public int winningCoins;
    /**
     * Set to true by a collect tap that passes the network check, and restored from the
     * "rewardCollected" Bundle key, so a recreated screen keeps collection locked and exit
     * allowed.
     */
    public boolean rewardCollected = false;


    @Override
    public void onBackPressed() {
       // Back goes through showExitDialog, which only toasts until the reward has been collected.
       showExitDialog();
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so that both the delayed collect runnable and the faded-button branch at
        // the end of onCreate see it; a null Bundle on first launch yields false.
        rewardCollected = savedInstanceState != null && savedInstanceState.getBoolean("rewardCollected");
        //This method is used so that your font size does not change if user varies font sze from settings
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // Because fontScale is forced to 1, scaledDensity becomes equal to density, so sp text
        // ignores the system font size; for example, density 3.0 gives scaledDensity 3.0.
        metrics.scaledDensity = configuration.fontScale*metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        // The views looked up below are expected to exist in this layout.
        setContentView(R.layout.days_earning_twenty);

        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }

        //Initialize Unity Ads
        UnityAds.initialize(this,getString(R.string.UnityGameID),false);
        // Only onUnityAdsFinish has behavior: it requests the "video" placement again after any
        // ad, so the exit button has another chance to show one.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                UnityAds.load("video");
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            }
        });

        // Both placements are requested at startup; later code loads again and shows only when
        // isReady says a load has completed.
        UnityAds.load("rewardedVideo");
        UnityAds.load("video");

        //Initialize Progress dialog
        progressDialog = new ProgressDialog(DaysEarnings4.this);
        progressDialog.setMessage("Preparing.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The user cannot cancel this progress dialog; only the runnable below closes it, after a
        // fixed 2500 ms unrelated to actual loading.
        progressDialog.show();
        Handler showDialogHandler = new Handler();
        showDialogHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        },2500);

        //This is used so that the status bar and the navigation bar does not
        //get cleared on the screen when activity transition is initiated
        Fade fade = new Fade();
        View decor = getWindow().getDecorView();
        fade.excludeTarget(decor.findViewById(R.id.action_bar_container), true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(fade);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(fade);
        }

        //Sound Media
        mediaPlayer = MediaPlayer.create(this,R.raw.cc);

        //the user id is the userId generated by Firebase when he signs up for a new account
        //and exists as a unique key when authenticating the user
        //if there is a signed-in user we get the userId from Firebase
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            userId = user.getUid();
        }

        //Display Total coins of the user
        TextView totalCoins = findViewById(R.id.totalCoins);
        // The callback runs once with the current data and again on each change, so the displayed
        // total follows the coins transaction.
        FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener( new ValueEventListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot's raw value becomes an Earn; when that yields null the text is left
                // as it is.
                Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if(earn!=null){
                    int coinNumber = earn.getCoins();
                    totalCoins.setText(" "+coinNumber);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // The "" prefix turns a null message into "null" rather than failing.
                Toast.makeText(DaysEarnings4.this,""+error.message,Toast.LENGTH_SHORT).show();
            }
        });


        //Get the days earning title and design
        Intent intent = getIntent();
        String daysEarningTitle = intent.getStringExtra("titleName");
        // A missing extra gives 0, so the text then reads "You have won 0 coins".
        winningCoins = intent.getIntExtra("winningCoins",0);

        collectText = findViewById(R.id.collectText);
        winCoinsText = findViewById(R.id.winCoinsText);
        winCoinsText.setText("You have won "+ winningCoins + " coins");

        timerText = findViewById(R.id.timer);
        TextView note1 = findViewById(R.id.note1);
        TextView note2 = findViewById(R.id.note2);
        TextView note3 = findViewById(R.id.note3);
        TextView note4 = findViewById(R.id.note4);
        TextView note5 = findViewById(R.id.note5);

        titleText = findViewById(R.id.days_earning);
        titleText.setText(daysEarningTitle);
        ImageView trophy = findViewById(R.id.trophy);
        // Resetting the animation and clearing the trophy's current one restarts the fade from its
        // first frame.
        Animation fadein = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadein.reset();
        trophy.clearAnimation();
        trophy.startAnimation(fadein);

        //Check for the availability of the Internet
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        noNetworkDialog = new Dialog(DaysEarnings4.this);
        noNetworkDialog.setContentView(R.layout.nc);
        // Back and outside touches cannot close this dialog; only its OK button can.
        noNetworkDialog.setCancelable(false);
        noNetworkDialog.setCanceledOnTouchOutside(false);
        if (noNetworkDialog.getWindow() != null) {
            noNetworkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        RelativeLayout noNetworkCheckButton = noNetworkDialog.findViewById(R.id.ok);
        // OK finishes the activity, not just the dialog.
        noNetworkCheckButton.setOnClickListener(view -> finish());

        //Exit Dialog
        exitDialog = new Dialog(DaysEarnings4.this);
        // Created once and reused; showExitDialog attaches its button listeners.
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);


        //getting user info
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // Reads the same user node as the coin listener but only copies the referral fields.
        ValueEventListener userListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Earn earn = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), Earn.class);
                if(earn!=null){
                    referred = earn.isReferred();
                    if(referred) {
                        referredBy = earn.getReferredBy();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(DaysEarnings4.this,""+error.message,Toast.LENGTH_SHORT).show();
            }
        };
        // Stays registered after the first value and fires again on every change under the user
        // node.
        firebaseDatabase.getReference("User").child(userId).addValueEventListener(userListener);

        //user reward collect button
        collectButton = findViewById(R.id.collectButton);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();

            }
        });

        Handler collectHandler = new Handler();
        // collectButton has no click listener until this runs one second after onCreate. A
        // restored collected state returns at once, keeping the faded setup applied below.
        collectHandler.postDelayed(()->{
            if (rewardCollected) return;
            collectButton.setBackgroundResource(R.drawable.generate_link);
            collectButton.setOnClickListener(view -> {
                // A null network and a disconnected one both fall through to the else branch.
                if(connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    // Hiding the button and setting the flag first means the button cannot be
                    // tapped again, and the exit dialog opens even if no ad plays.
                    collectButton.setVisibility(View.GONE);
                    rewardCollected = true;
                    UnityAds.load("rewardedVideo");
                    // When no earlier load has finished, no ad is shown, but the transaction below
                    // still runs.
                    if(UnityAds.isReady("rewardedVideo")){
                        UnityAds.show(this,"rewardedVideo");
                    }
                    // The transaction runs on User/<userId>/coins, so the write is computed from
                    // the stored value at commit time; DaysEarningsReward4 decides the new value
                    // and receives this activity.
                    FirebaseDatabase.getInstance()
                            .getReference("User")
                            .child(userId)
                            .child("coins")
                            .runTransaction(new DaysEarningsReward4(DaysEarnings4.this));
                } else {
                    // The offline path hides the button without setting rewardCollected; the
                    // dialog's OK then finishes the activity.
                    collectButton.setVisibility(View.GONE);
                    noNetworkDialog.show();
                }

            });
        },1000);
        // Runs immediately, before the delayed runnable, only when the state was restored as
        // collected: the faded background and an empty listener make the button inert.
        if(rewardCollected){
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

    //the onPause method
    @Override
    public void onPause() {
        super.onPause();
        u.c(this);
    }

    //the onResume method
    @Override
    public void onResume() {
        super.onResume();
        u.d(this);

        // Every resume rechecks the network, showing the blocking dialog when offline and closing
        // it once a connection is back.
        if (connectivityManager.getActiveNetworkInfo() != null) {
            if (connectivityManager.getActiveNetworkInfo().isConnected()) {
                noNetworkDialog.dismiss();
                noNetworkDialog.cancel();
            }else {
                noNetworkDialog.show();
            }
        }else{
            noNetworkDialog.show();
        }
    }

    /**
     * Shared by the back key and the on-screen back arrow.
     */
    public final void showExitDialog(){
        if(rewardCollected) {
            RelativeLayout exitRoom = exitDialog.findViewById(R.id.exit);
            RelativeLayout cancel = exitDialog.findViewById(R.id.cancel);
            Handler exitHandler = new Handler();
            // The dialog appears immediately, but its buttons are styled and wired only after 1000
            // ms, so on the first opening taps in that second do nothing; later openings keep the
            // listeners already set.
            exitHandler.postDelayed(new Runnable() {
                public void run() {

                    exitRoom.setBackgroundResource(R.drawable.generate_link);
                    cancel.setBackgroundResource(R.drawable.generate_link);

                    exitRoom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shows the "video" ad only when an earlier load has finished, then
                            // always finishes.
                            UnityAds.load("video");
                            if(UnityAds.isReady("video")){
                                UnityAds.show(DaysEarnings4.this,"video");
                            }
                            finish();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel just hides the dialog so it can be shown again.
                            exitDialog.dismiss();
                        }
                    });
                }
            }, 1000);
            exitDialog.show();
        } else {
            // Both back paths end here until rewardCollected is true.
            Toast.makeText(getApplicationContext(),"Collect Your Reward First.",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key onCreate reads, so a collected reward stays collected after
        // recreation.
        outState.putBoolean("rewardCollected", rewardCollected);
    }
}
