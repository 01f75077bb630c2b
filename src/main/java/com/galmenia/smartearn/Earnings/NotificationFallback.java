package com.galmenia.smartearn.Earnings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import b.b.k.i_2;

import app.browser.CustomTabHelper;
import app.listeners.BrowserFallback;
import app.rewards.FallbackRewardOne;
import app.rewards.FallbackRewardTwo;
import app.rewards.FallbackRewardThree;
import c.f.c.m.j_2;
import c.f.c.m.v;

import com.galmenia.smartearn.MainActivity;
import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.mjs.smartearn.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class NotificationFallback extends i_2 {

    public MediaPlayer soundPlayer;

    public String userId;
    public boolean referred;
    public String referredBy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.notification_fallback);
        if (getSupportActionBar() != null) {
            getSupportActionBar().e();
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

        if(FirebaseAuth.getInstance().getCurrentUser()!=null) {
            userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
            j_2.b()
                    .a("User")
                    .c(userId)
                    .b(new v() {
                        @Override
                        public void a(c.f.c.m.a_2 snapshot) {
                            Earn earn = c.f.c.m.z.b1.q.a_2.a(snapshot.a.a_5.getValue(), Earn.class);
                            if (earn != null) {
                                NotificationFallback.this.referred = earn.isReferred();
                                if(NotificationFallback.this.referred)
                                    NotificationFallback.this.referredBy = earn.getReferredBy();
                            }
                        }

                        @Override
                        public void a(c.f.c.m.b_2 error) {
                            Toast.makeText(getApplicationContext(), "" + error.b, Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        //for opening browser
        Intent builder = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION",null);
        builder.putExtras(extras);
        builder.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM",true);
        builder.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",getResources().getColor(R.color.colorPrimaryDark));
        builder.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY",1);
        builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",true);
        b.d.b.a_2 customTabsIntent = new b.d.b.a_2(builder,null);
        //send link to open in custom tab
        CustomTabHelper.openCustomTab(this,
                customTabsIntent,
                Uri.parse("https://PUBLISHER_ID.win.qureka.com"),
                new BrowserFallback());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) return;
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("QuizTime",0).edit();
        editor.putBoolean("isResumed",true);
        editor.putBoolean("backPress",true);
        editor.putLong("time",System.currentTimeMillis());
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(userId!=null) {
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("QuizTime", 0);
            boolean isResumed = sharedPreferences.getBoolean("isResumed", false);
            boolean backPress = sharedPreferences.getBoolean("backPress",false);
            if (isResumed) {
                long time = sharedPreferences.getLong("time", 0);
                long millisFuture = System.currentTimeMillis() - time;
                if (millisFuture>=1000*90 && millisFuture<=1000*180) {
                    //award 10 coins for 1.5 to 3 mins away
                    j_2.b()
                            .a("User")
                            .c(userId)
                            .c("coins")
                            .a(new FallbackRewardOne(this,10));
                }
                else if(millisFuture>=1000*180 && millisFuture<=1000*300){
                    //award 20 coins for 3 to 5 mins away
                    j_2.b()
                            .a("User")
                            .c(userId)
                            .c("coins")
                            .a(new FallbackRewardTwo(this,20));
                }
                else if(millisFuture>=1000*300){
                    //award 50 coins for 5 mins or more away
                    j_2.b()
                            .a("User")
                            .c(userId)
                            .c("coins")
                            .a(new FallbackRewardThree(this,50));
                }
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("QuizTime", 0).edit();
                editor.putBoolean("isResumed",false);
                editor.putBoolean("backPress",false);
                editor.putLong("time",0);
                editor.apply();
            }
            else if(backPress){
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("QuizTime", 0).edit();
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
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
