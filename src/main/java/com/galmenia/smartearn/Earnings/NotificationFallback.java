/*
 * Opens a fixed web page in a Custom Tab as soon as it is created and pays coins according to how
 * long the user stays away from this screen. onPause stamps the leaving time and flags in the
 * "QuizTime" preferences. onResume reads them back, measures the time away, runs one of three coin
 * transactions chosen by duration band, and clears the flags. Only a signed-in user can earn,
 * because userId is set only then and onResume does nothing without it. Back returns to
 * MainActivity.
 */
package com.galmenia.smartearn.Earnings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.browser.CustomTabHelper;
import app.listeners.BrowserFallback;
import app.rewards.FallbackRewardOne;
import app.rewards.FallbackRewardTwo;
import app.rewards.FallbackRewardThree;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.MainActivity;
import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.mjs.smartearn.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import androidx.browser.customtabs.CustomTabsIntent;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class NotificationFallback extends AppCompatActivity {

    public MediaPlayer soundPlayer;

    /**
     * Null when nobody is signed in. onResume checks it before any reward logic.
     */
    public String userId;
    public boolean referred;
    public String referredBy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView. Together with the fullscreen flag
        // and the hidden action bar, the screen shows no title or status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.notification_fallback);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //unity ads initialization
        UnityAds.initialize(this, getString(R.string.UnityGameID),false);
        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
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
        };
        UnityAds.setListener(unityAdsListener);

        soundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.cc);

        // The record listener is registered only for a signed-in user and keeps the referral
        // fields in step with the database. If the read is cancelled, the error message is shown
        // in a toast.
        if(FirebaseAuth.getInstance().getCurrentUser()!=null) {
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
            FirebaseDatabase.getInstance()
                    .getReference("User")
                    .child(userId)
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            Earn earn = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), Earn.class);
                            if (earn != null) {
                                NotificationFallback.this.referred = earn.isReferred();
                                if(NotificationFallback.this.referred)
                                    NotificationFallback.this.referredBy = earn.getReferredBy();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            Toast.makeText(getApplicationContext(), "" + error.message, Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        //for opening browser
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION",null);
        browserIntent.putExtras(extras);
        browserIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM",true);
        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",getResources().getColor(R.color.colorPrimaryDark));
        browserIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY",1);
        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",true);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent(browserIntent,null);
        //send link to open in custom tab
        CustomTabHelper.openCustomTab(this,
                customTabsIntent,
                Uri.parse("https://PUBLISHER_ID.win.qureka.com"),
                new BrowserFallback());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is stamped when the activity is finishing, such as after onBackPressed, so
        // leaving that way starts no reward window. Otherwise, for example when the Custom Tab
        // covers this screen, both flags and the current time are stored.
        if (isFinishing()) return;
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("QuizTime", MODE_PRIVATE).edit();
        editor.putBoolean("isResumed",true);
        editor.putBoolean("backPress",true);
        editor.putLong("time",System.currentTimeMillis());
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the front. Nothing happens without a signed-in user, and the
        // flags stay in place for a later resume.
        if(userId!=null) {
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("QuizTime", MODE_PRIVATE);
            boolean isResumed = sharedPreferences.getBoolean("isResumed", false);
            boolean backPress = sharedPreferences.getBoolean("backPress",false);
            // The away time picks one band. 90,000 to 180,000 ms runs FallbackRewardOne, 180,001
            // to 300,000 runs FallbackRewardTwo, and from 300,001 FallbackRewardThree. Under
            // 90,000 runs nothing. The boundaries 180,000 and 300,000 match the earlier branch
            // first. Example: 200,000 ms away skips the first test and runs the second.
            if (isResumed) {
                long time = sharedPreferences.getLong("time", 0);
                long millisAway = System.currentTimeMillis() - time;
                if (millisAway>=1000*90 && millisAway<=1000*180) {
                    //award 10 coins for 1.5 to 3 mins away
                    FirebaseDatabase.getInstance()
                            .getReference("User")
                            .child(userId)
                            .child("coins")
                            .runTransaction(new FallbackRewardOne(this,10));
                }
                else if(millisAway>=1000*180 && millisAway<=1000*300){
                    //award 20 coins for 3 to 5 mins away
                    FirebaseDatabase.getInstance()
                            .getReference("User")
                            .child(userId)
                            .child("coins")
                            .runTransaction(new FallbackRewardTwo(this,20));
                }
                else if(millisAway>=1000*300){
                    //award 50 coins for 5 mins or more away
                    FirebaseDatabase.getInstance()
                            .getReference("User")
                            .child(userId)
                            .child("coins")
                            .runTransaction(new FallbackRewardThree(this,50));
                }
                // The flags and the time are cleared after every outcome, including a stay too
                // short to pay, so one absence is measured only once.
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("QuizTime", MODE_PRIVATE).edit();
                editor.putBoolean("isResumed",false);
                editor.putBoolean("backPress",false);
                editor.putLong("time",0);
                editor.apply();
            }
            else if(backPress){
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("QuizTime", MODE_PRIVATE).edit();
                editor.putBoolean("backPress",false);
                editor.putBoolean("isResumed",false);
                editor.putLong("time",0);
                editor.apply();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity explicitly. Calling finish makes isFinishing true, so the
        // onPause that follows records no leaving time.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
