/*
 * Shows the signed-in user's coin total and five tappable options, each of which opens its own
 * screen (F1 to F5). On creation it starts the StartApp and Unity Ads SDKs and shows a
 * non-cancelable "Preparing" dialog that closes after 2.5 seconds. It also attaches a live
 * listener to User/<uid> in Firebase Realtime Database, so the total is redrawn each time that
 * record changes. The back image tries to show a Unity ad before finishing, and onResume requests
 * an ad load so one may already be ready when the user leaves.
 */
package com.galmenia.smartearn;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.smartearn.Earnings.F1;
import com.galmenia.smartearn.Earnings.F2;
import com.galmenia.smartearn.Earnings.F3;
import com.galmenia.smartearn.Earnings.F4;
import com.galmenia.smartearn.Earnings.F5;
import com.galmenia.smartearn.Models.Earn;
import app.download.AppUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.mjs.smartearn.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class FreeCash extends AppCompatActivity
{
    /**
     * Passed to UnityAds.initialize in onCreate; test mode is off (false).
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * The one placement id used here for every load, readiness check and show.
     */
    public String rewardPlacement = "video";
    public TextView totalCoinsView;
    public RelativeLayout firstOptionLayout;
    public RelativeLayout secondOptionLayout;
    public RelativeLayout thirdOptionLayout;
    public RelativeLayout fourthOptionLayout;
    public RelativeLayout fifthOptionLayout;
    public ImageView backButton;
    /**
     * Stays up for a fixed 2500 ms, whether or not the coin total has arrived by then.
     */
    public ProgressDialog loadingDialog;
    /**
     * Assigned only when FirebaseAuth reports a current user; it then selects the child of User to
     * watch.
     */
    public String userId;
    public DatabaseReference userRef;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // Called right after SDK init so that StartApp shows no splash ad over this screen.
        StartAppAd.disableSplash();
        setContentView(R.layout.free_cash);
        loadingDialog = new ProgressDialog(FreeCash.this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("Preparing.......");
        // AppUtils supplies the handler that schedules the dismissal below, 2500 ms after this
        // point.
        final Handler handler = AppUtils.showDialogHandler(loadingDialog);
        handler.postDelayed(new Runnable() {
            public void run() {
                loadingDialog.dismiss();
            }
        }, 2500);
        UnityAds.initialize(this, unityGameId, false);
        // Every callback is empty, so finishing an ad grants nothing here; readiness is checked
        // only through isReady.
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
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

            }
        });
        // Layouts c1 to c5 open F1 to F5 in that order.
        firstOptionLayout = findViewById(R.id.c1);
        secondOptionLayout = findViewById(R.id.c2);
        thirdOptionLayout = findViewById(R.id.c3);
        fourthOptionLayout = findViewById(R.id.c4);
        fifthOptionLayout = findViewById(R.id.c5);
        totalCoinsView = findViewById(R.id.totalCoins);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // load runs asynchronously, so isReady reports on ads already loaded, for example
                // by onResume, rather than on this request.
                UnityAds.load(rewardPlacement);
                if (UnityAds.isReady(rewardPlacement)) {
                    UnityAds.show(FreeCash.this, rewardPlacement);
                }
               // Called whether or not an ad was shown.
               finish();
            }
        });
        userRef = FirebaseDatabase.getInstance().getReference("User");
        if (FirebaseAuth.getInstance().currentUser != null) {
            userId = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        }
        // addValueEventListener keeps firing: once with the current record, then again after every
        // change to User/<uid>.
        userRef.child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The raw node value is mapped onto Earn. earn is null when the node has no value,
                // and in that case the last shown total is left unchanged.
                Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if (earn != null) {
                    AppUtils.setCoinsText(earn, totalCoinsView);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        firstOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreeCash.this, F1.class);
                startActivity(intent);
            }
        });

        secondOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreeCash.this, F2.class);
                startActivity(intent);
            }
        });

        thirdOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreeCash.this, F3.class);
                startActivity(intent);
            }
        });

        fourthOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreeCash.this, F4.class);
                startActivity(intent);
            }
        });

        fifthOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreeCash.this, F5.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the back button's isReady check has a chance
        // of success.
        UnityAds.load(rewardPlacement);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
