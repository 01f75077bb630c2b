/*
 * Referral screen. It builds a shareable Firebase Dynamic Link that carries the current user's uid
 * and shows that user's referral earnings from ReferralEarnings/<uid>/earning. Changes under
 * Commissions/<uid>/Friends are handed to a FriendsValueListener bound to this activity. On
 * creation it pins the font scale to 1, applies night mode from MyApplication, and starts the
 * StartApp and Unity Ads SDKs. Tapping the create-link area shows a progress dialog, assembles and
 * logs a long link, then sends a short-link request; the finished task goes to
 * FriendsShareListener on the main thread. Unity ads are tried on back press, on the back image,
 * and on every resume.
 */
package com.galmenia.smartearn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

import com.galmenia.smartearn.Models.Earn;
import app.download.AppUtils;
import app.earn.FriendsShareListener;
import app.earn.FriendsValueListener;
import app.recycler.FriendsAdapter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzn;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.mjs.smartearn.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public class FriendsCommission extends AppCompatActivity {

    public FirebaseAuth firebaseAuth;
    /**
     * Root of ReferralEarnings; only the child keyed by userId is read.
     */
    public DatabaseReference referralEarningsRef;
    public String referralCode;
    public DatabaseReference commissionsRef;
    public RelativeLayout createLinkLayout;
    public TextView totalCoinsView;
    public TextView totalFriendsView;
    public RecyclerView friendsRecyclerView;
    /**
     * Created empty in onCreate before the friends listener is attached.
     */
    public ArrayList<Earn> friendsList;
    /**
     * Latest earning value, read as a Long and narrowed to int.
     */
    public int referralEarnings;
    /**
     * Overwritten for each child of the user's node, so it ends up holding the last child's name
     * field as text.
     */
    public String referrerName;
    public String userId;
    /**
     * Rebuilt on each tap of the create-link area, then sent as the link to shorten.
     */
    public String shareLink;
    /**
     * Same uid as userId; appended to the long link's Play Store URL.
     */
    public String invitedBy;
    /**
     * Transparent-background dialog shown at the start of each link request.
     */
    public Dialog linkProgressDialog;
    public Uri shareUri;
    public ProgressDialog loadingDialog;
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Used by both back paths, while onResume uses the literal "rewardedVideo".
     */
    public String rewardPlacement = "video";
    public FriendsAdapter friendsAdapter;


    @Override
    public void onBackPressed() {
        // Same load-then-check pattern as the back image; super then closes the activity whether
        // or not an ad appeared.
        UnityAds.load(rewardPlacement);
        if (UnityAds.isReady(rewardPlacement)) {
            UnityAds.show(FriendsCommission.this, rewardPlacement);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configuration configuration = getResources().getConfiguration();
        // Forcing fontScale to 1 makes scaledDensity equal density (density 2.0 gives
        // scaledDensity 2.0), so sp sizes ignore the system font-size setting.
        configuration.fontScale = 1;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // Refreshes the metrics from the default display before scaledDensity is recalculated
            // from them.
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // Applied to the base context's resources before setContentView, so the layout inflates
        // with these metrics.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        // Set before the layout is inflated, from a flag held by MyApplication.
        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        setContentView(R.layout.friends_commission);
        loadingDialog = new ProgressDialog(FriendsCommission.this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("Preparing.......");
        final Handler handler = AppUtils.showDialogHandler(loadingDialog);
        handler.postDelayed(new Runnable() {
            public void run() {
                loadingDialog.dismiss();
            }
        }, 2500);
        UnityAds.initialize(this, unityGameId, false);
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
        if (FirebaseAuth.getInstance().currentUser != null) {
            invitedBy = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        }
        linkProgressDialog = new Dialog(FriendsCommission.this);
        linkProgressDialog.setContentView(R.layout.progress_layout);
        if (linkProgressDialog.getWindow() != null) {
            linkProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        linkProgressDialog.setCanceledOnTouchOutside(false);
        MediaPlayer.create(this, R.raw.cc);
        firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = firebaseAuth.currentUser;
        // Both this and invitedBy come from the same current-user check; without a signed-in user,
        // both stay null.
        if (firebaseUser != null) {
            userId = ((zzn) firebaseUser).userInfo.uid;
        }
        createLinkLayout = findViewById(R.id.create_link);
        createLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkProgressDialog.show();
                FirebaseDynamicLinks.getInstance();
                // Long dynamic link, assembled from its parameter bundle
                Bundle bundle = new Bundle();
                if (FirebaseApp.getInstance() != null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.checkNotDeleted();
                    bundle.putString("apiKey", firebaseApp.options.apiKey);
                }
                Bundle parameters = new Bundle();
                bundle.putBundle("parameters", parameters);
                // The link parameter is the Play Store URL followed by the uid; a uid of abc gives
                // ...?invitedby=abc.
                parameters.putParcelable("link",
                        Uri.parse(AppUtils.newBuilder("https://play.google.com/store/apps/details?id=com.example.coinrewards?invitedby=")
                        .append(invitedBy).toString()));
                // "coinrewards" is eleven lowercase letters, so the domain matches the second
                // pattern, ending in .page.link, and no exception is thrown.
                if (!"coinrewards.page.link".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                        && !"coinrewards.page.link".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                    throw new IllegalArgumentException("Use setDomainUriPrefix() instead, setDynamicLinkDomain() is only applicable for *.page.link and *.app.goo.gl domains.");
                }
                bundle.putString("domain", "coinrewards.page.link");
                bundle.putString("domainUriPrefix", "https://".concat("coinrewards.page.link"));
                if (FirebaseApp.getInstance() == null) {
                    throw new IllegalStateException("FirebaseApp not initialized.");
                }
                Bundle androidParameters = new Bundle();
                FirebaseApp defaultApp = FirebaseApp.getInstance();
                defaultApp.checkNotDeleted();
                // The apn entry is this app's package name, merged into the same parameters bundle
                // as link.
                androidParameters.putString("apn", defaultApp.applicationContext.getPackageName());
                parameters.putAll(androidParameters);
                FirebaseDynamicLinksImpl.verifyDomainUriPrefix(bundle);
                StringBuilder builder = new StringBuilder().append("Long link");
                FirebaseDynamicLinksImpl.verifyDomainUriPrefix(bundle);
                // If the bundle has no dynamicLink entry, the link is assembled by hand from the
                // prefix's scheme, authority and path.
                Uri longLink = bundle.getParcelable("dynamicLink");
                if (longLink == null) {
                    Uri.Builder uriBuilder = new Uri.Builder();
                    Uri prefix = Uri.parse(bundle.getString("domainUriPrefix"));
                    uriBuilder.scheme(prefix.getScheme());
                    uriBuilder.authority(prefix.getAuthority());
                    uriBuilder.path(prefix.getPath());
                    Bundle linkParameters = bundle.getBundle("parameters");
                    // One query parameter per entry (link and apn here). Null values are skipped;
                    // the others are converted with toString and encoded by appendQueryParameter.
                    for (String key : linkParameters.keySet()) {
                        Object value = linkParameters.get(key);
                        if (value != null) {
                            uriBuilder.appendQueryParameter(key, value.toString());
                        }
                    }
                    longLink = uriBuilder.build();
                }
                // The long link is only logged under tag "main"; the share flow below uses
                // shareLink.
                Log.i("main", builder.append(longLink).toString());
                // The st, sd and si parameters carry the title, description and an empty image.
                // Unlike the long link, the uid follows the Play URL's "?" directly, with no
                // invitedby= key.
                shareLink = "https://coinrewards.page.link/?link=http://play.google.com/store/apps/details?id=com.example.coinrewards?"
                        + ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid + "&apn=" + getPackageName()
                        + "&st=Coin Rewards&sd=Reward Coins 250&si=";
                // Short link request for the share link
                FirebaseDynamicLinksImpl dynamicLinks = (FirebaseDynamicLinksImpl) FirebaseDynamicLinks.getInstance();
                Bundle shortLinkBundle = new Bundle();
                if (FirebaseApp.getInstance() != null) {
                    FirebaseApp linkApp = FirebaseApp.getInstance();
                    linkApp.checkNotDeleted();
                    shortLinkBundle.putString("apiKey", linkApp.options.apiKey);
                }
                // The parameters bundle is left empty because the full link travels as
                // dynamicLink.
                shortLinkBundle.putBundle("parameters", new Bundle());
                shortLinkBundle.putParcelable("dynamicLink", Uri.parse(shareLink));
                // The API key comes only from the default FirebaseApp above; without one, the
                // request is refused before it is sent.
                if (shortLinkBundle.getString("apiKey") == null) {
                    throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
                }
                FirebaseDynamicLinksImpl.verifyDomainUriPrefix(shortLinkBundle);
                Task task = dynamicLinks.googleApi.doWrite(1, new FirebaseDynamicLinksImpl.CreateShortDynamicLinkImpl(shortLinkBundle));
                // The request completes asynchronously; FriendsShareListener receives the task and
                // this activity on the main thread.
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new FriendsShareListener(FriendsCommission.this));
            }
        });


        totalFriendsView = findViewById(R.id.totalFriendsJoined);
        RelativeLayout redeemReferralEarningLayout = findViewById(R.id.redeemRefferalEarning);
        final Dialog referralRedeemDialog = new Dialog(this);
        referralRedeemDialog.setContentView(R.layout.referral_redeem_dialog);
        referralRedeemDialog.setCanceledOnTouchOutside(false);
        if (referralRedeemDialog.getWindow() != null) {
            referralRedeemDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("User");
        // Value listener on User/<uid>; each change rescans the record's children for name fields.
        userRef.child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    referrerName = AppUtils.newBuilder("").append(child.child("name").getValue()).toString();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
        friendsRecyclerView = findViewById(R.id.friends_recyclerView);
        // Tells RecyclerView that adapter changes do not resize the list view itself.
        friendsRecyclerView.setHasFixedSize(true);
        friendsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ImageView backButton = findViewById(R.id.back);
        totalCoinsView = findViewById(R.id.totalCoins);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityAds.load(rewardPlacement);
                if (UnityAds.isReady(rewardPlacement)) {
                    UnityAds.show(FriendsCommission.this, rewardPlacement);
                }
                finish();
            }
        });

        friendsList = new ArrayList<>();
        commissionsRef = FirebaseDatabase.getInstance().getReference("Commissions");
        // The listener is given this activity and stays attached, receiving every change under
        // Commissions/<uid>/Friends.
        commissionsRef.child(userId).child("Friends").addValueEventListener(new FriendsValueListener(this));
        referralEarningsRef = FirebaseDatabase.getInstance().getReference("ReferralEarnings");
        referralEarningsRef.child(userId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // If the record is absent, the previous total stays on screen.
                if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
                    // Narrowing to int wraps values above 2,147,483,647; for example,
                    // 3,000,000,000 would show as a negative number.
                    referralEarnings = (int) ((Long) dataSnapshot.child("earning").getValue()).longValue();
                    totalCoinsView.setText(String.valueOf(referralEarnings));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with its own placement id and shows an ad at once if one is already
        // loaded.
        UnityAds.load("rewardedVideo");
        if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(FriendsCommission.this, "rewardedVideo");
        }
    }
}
