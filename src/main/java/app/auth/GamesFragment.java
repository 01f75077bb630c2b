/*
 * Lists games as tiles and a web-games button in a fragment, and ties them to per-user data in the
 * Firebase Realtime Database. onViewCreated builds every dialog, starts the ad SDKs and attaches
 * live listeners on the user's node and on an update node. After that, onPause and onResume share
 * the gameLaunched flag and a small preferences file to decide whether the user stayed away long
 * enough after opening the web games to start a coin transaction. Each tile requests a Unity video
 * ad, shows one if it is ready, and opens that game's activity with a title extra. onResume relies
 * on connectivityManager and noInternetDialog, which exist only after onViewCreated has run with
 * an attached activity.
 */
package app.auth;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.listeners.BrowserFallback;
import app.listeners.GamezopFallback;
import app.browser.CustomTabHelper;
import app.download.AppUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Games.Archery3D;
import com.galmenia.smartearn.Games.BallHope;
import com.galmenia.smartearn.Games.BallPool;
import com.galmenia.smartearn.Games.BasketballFRVR;
import com.galmenia.smartearn.Games.BombBall;
import com.galmenia.smartearn.Games.BounceBounce;
import com.galmenia.smartearn.Games.BowMania;
import com.galmenia.smartearn.Games.BubbleShooter;
import com.galmenia.smartearn.Games.CandyMatch;
import com.galmenia.smartearn.Games.Chess;
import com.galmenia.smartearn.Games.ChessClub;
import com.galmenia.smartearn.Games.ChopChop;
import com.galmenia.smartearn.Games.ColorRush;
import com.galmenia.smartearn.Games.CrazyBall3D;
import com.galmenia.smartearn.Games.CricketFRVR;
import com.galmenia.smartearn.Games.CrushStack;
import com.galmenia.smartearn.Games.CubeShift;
import com.galmenia.smartearn.Games.Dart;
import com.galmenia.smartearn.Games.DunkBrush;
import com.galmenia.smartearn.Games.EscapeRun;
import com.galmenia.smartearn.Games.FallingThrough;
import com.galmenia.smartearn.Games.FlipBottle;
import com.galmenia.smartearn.Games.FlySafe;
import com.galmenia.smartearn.Games.FunRace;
import com.galmenia.smartearn.Games.GrumpyGorilla;
import com.galmenia.smartearn.Games.HexFRVR;
import com.galmenia.smartearn.Games.HighwayRider;
import com.galmenia.smartearn.Games.JumpyJumpy;
import com.galmenia.smartearn.Games.KillerAssassin;
import com.galmenia.smartearn.Games.LudoClub;
import com.galmenia.smartearn.Games.LudoKing;
import com.galmenia.smartearn.Games.LudoWorld;
import com.galmenia.smartearn.Games.MakeJuice;
import com.galmenia.smartearn.Games.MonsterBash;
import com.galmenia.smartearn.Games.MotoXM;
import com.galmenia.smartearn.Games.NinjaHits;
import com.galmenia.smartearn.Games.PenguinSkip;
import com.galmenia.smartearn.Games.PianoMusic;
import com.galmenia.smartearn.Games.PillarHopper;
import com.galmenia.smartearn.Games.Pinball;
import com.galmenia.smartearn.Games.Quiz;
import com.galmenia.smartearn.Games.RunRace;
import com.galmenia.smartearn.Games.ShadowRunner;
import com.galmenia.smartearn.Games.SharkDash;
import com.galmenia.smartearn.Games.SpinBottle;
import com.galmenia.smartearn.Games.StackHit3D;
import com.galmenia.smartearn.Games.SuperBowling;
import com.galmenia.smartearn.Games.TowerRush;
import com.galmenia.smartearn.Games.UNO;
import com.galmenia.smartearn.Games.WaterSlide;
import com.galmenia.smartearn.Games.WorldBlitz;
import com.galmenia.smartearn.Games.ZombiesJump;
import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.Models.UpdateModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import pl.droidsonroids.gif.GifImageView;
import androidx.browser.customtabs.CustomTabsIntent;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

/**
 * All state lives in public fields filled in by onViewCreated, and the static showVideoAd reads
 * adPlacement through the instance passed to it.
 */
public class GamesFragment extends Fragment {
    /**
     * Opens the web games page in a custom tab and is the only control in this class that sets
     * gameLaunched, so the tile activities never take part in the timed reward.
     */
    public RelativeLayout playButton;
    /**
     * Shows the text Login when no user is signed in at view creation; otherwise the live User
     * listener rewrites it with the coin count on every change.
     */
    public TextView coinsText;
    /**
     * Sits inside noInternetDialog, whose only exit is this button finishing the host activity.
     */
    public RelativeLayout okButton;
    /**
     * Stays null unless onViewCreated ran with an attached activity, and onResume dereferences it
     * without a check.
     */
    public ConnectivityManager connectivityManager;
    /**
     * Both dialogs are non-cancelable, so the back key and outside taps cannot close them; each is
     * closed only by its listener's cancel/dismiss or by finishing the activity.
     */
    public Dialog noInternetDialog,disabledDialog;
    /**
     * Held only in memory: onPause records a pause only while it is true, and onResume resets it
     * once a reward transaction is started.
     */
    public boolean gameLaunched = false;
    /**
     * Passed to UnityAds.initialize in onViewCreated.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * The same placement id is used for UnityAds.load in every tile and for isReady/show in
     * showVideoAd, so the value must match for a loaded ad to be found.
     */
    public String adPlacement = "video";
    /**
     * Filled in only when the user's Earn record reports a referral; if a later snapshot says not
     * referred, the earlier value is kept.
     */
    public String referrerId;
    /**
     * Copied from each Earn snapshot of the user's node, so it follows the database live.
     */
    public boolean isReferred;
    /**
     * Non-cancelable spinner that closes only through the runnable posted 2500 ms after it is set
     * up.
     */
    public ProgressDialog progressDialog;
    /**
     * Its content view is set only when the remote version differs from shownVersion, so before
     * that it is an empty dialog that is only ever dismissed.
     */
    public Dialog updateDialog;
    /**
     * Compared with the remote value by String.equals, so only an exact text match counts as
     * current.
     */
    public String shownVersion;
    /**
     * Set only if a user was signed in when the view was created; while it is null, onResume never
     * starts a reward.
     */
    public String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Wraps the activity in GameTheme so this fragment's views take that theme whatever the
        // host activity uses.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(),R.style.GameTheme);
        // Cloning the inflater with the wrapped context is what applies the theme; inflating with
        // the original inflater would ignore it.
        inflater = inflater.cloneInContext(contextThemeWrapper);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.game_layout, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes a record only after the play button was tapped, so ordinary pauses such as
        // switching tabs never start the reward clock.
        if(gameLaunched){
            Activity activity = getActivity();
            // The same preferences file is read back in onResume, so the name must stay identical
            // in both methods.
            SharedPreferences settings = activity.getSharedPreferences("QurekaQuizTime",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // This flag outlives the fragment and the process, unlike gameLaunched, so a resume in
            // a new instance can still see that a game was opened.
            editor.putBoolean("isResumed",true);
            // Every pause while gameLaunched is true overwrites this time, so the minute in
            // onResume is measured from the latest pause, not the first one.
            editor.putLong("time",System.currentTimeMillis());
            editor.apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls getActiveNetworkInfo twice; a null result means no active network and is treated
        // the same as a network that is not connected.
        if(connectivityManager.getActiveNetworkInfo()!= null&&
                connectivityManager.getActiveNetworkInfo().isConnected()){
            // Cancel followed by dismiss hides the dialog; both are harmless when it is not
            // showing.
            noInternetDialog.cancel();
            noInternetDialog.dismiss();
        }else{
            // Shown on every resume without a connection; because it cannot be cancelled, the user
            // must either regain a connection before the next resume or tap OK, which finishes the
            // activity.
            noInternetDialog.show();
        }
        Activity activity = getActivity();
        // Reads the values written by onPause; defaults of false and 0 mean a fresh install never
        // qualifies.
        SharedPreferences settings = activity.getSharedPreferences("QurekaQuizTime",Context.MODE_PRIVATE);
        boolean resumed = settings.getBoolean("isResumed",false);
        long previousTime = settings.getLong("time",0);
        long currentTime = System.currentTimeMillis();
        // Example: paused at 1,000,000 ms and resumed at 1,090,000 ms gives 90,000, which passes
        // the 60,000 ms test; resumed at 1,030,000 gives 30,000, so no reward and the flag stays
        // set for a later resume.
        long diff = currentTime-previousTime;
        // back after at least a minute since the web game was opened
        if(resumed&&diff>=60*1000&&userId!=null) {
            // Both flags are cleared before the transaction starts, so a second resume for the
            // same pause finds isResumed false and cannot start another transaction.
            gameLaunched = false;
            settings.edit().putBoolean("isResumed", false).apply();
            // Runs a transaction on User/<uid>/coins and hands this fragment to GameRewardHandler,
            // which decides what is written to the node.
            FirebaseDatabase.getInstance().getReference("User").child(userId).child("coins").runTransaction(new GameRewardHandler(this));
        }
    }

    /**
     * Called before onResume, and it creates the objects onResume needs; nearly everything is
     * skipped when getActivity() is null.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the fragment's live Configuration object, not a copy, so the next line changes
        // it in place.
        Configuration configuration = getResources().getConfiguration();
        // A font scale of 1 makes the user's system font-size setting have no effect in this app's
        // resources.
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        if (getActivity() != null) {
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null)
            {
                // Refills metrics from the real display, so density reflects the actual screen
                // before scaledDensity is derived from it.
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            // With fontScale 1 this makes sp equal dp; for example, density 2.75 gives
            // scaledDensity 1 × 2.75 = 2.75.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            // Applies the forced font scale to the activity's resources, so later inflations in
            // that activity also ignore the system font size.
            getActivity().getResources().updateConfiguration(configuration, metrics);
        }
        // Referral data and userId are set up only for a user who is signed in at view creation;
        // signing in later does not trigger this.
        if(FirebaseAuth.getInstance().currentUser!=null) {
            // Takes the signed-in user's uid from its user info; the same uid keys both User
            // listeners and the coins transaction in onResume.
            String currentUid = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
            userId = currentUid;
            // A ValueEventListener fires once with the current data and again on every change, so
            // the referral fields follow the database live.
            FirebaseDatabase.getInstance().getReference("User").child(currentUid).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Maps the snapshot's raw value onto an Earn model; only a non-null result is
                    // read.
                    Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                    if (earn != null) {
                        isReferred = earn.isReferred();
                        // The referrer is read only when the referral flag is true, so a stale
                        // referrerId can remain when the flag later turns false.
                        if (isReferred) {
                            referrerId = earn.getReferredBy();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
        // Looked up outside the activity check because both the signed-in and signed-out branches
        // below write to it.
        coinsText = view.findViewById(R.id.totalCoins);
        if (getActivity() != null) {
            // Tapping the animated image opens a fixed web page in a custom tab.
            GifImageView gifImageView = view.findViewById(R.id.gif);
            gifImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String redeemUrl = "https://327.win.qureka.com/";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle bundle = new Bundle();
                    // The custom-tab protocol recognises an intent by the presence of the SESSION
                    // extra, so a null binder still marks it as a custom-tab request without a
                    // bound session.
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                    intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                    int colorPrimary = getActivity().getResources().getColor(R.color.colorPrimaryDark);
                    // Colours the tab toolbar with the app's dark primary colour.
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colorPrimary);
                    // A value of 1 asks the tab to show the page title.
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    // The null second argument means no start-animation bundle, so the tab opens
                    // with default transitions.
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
                    // CustomTabHelper receives BrowserFallback as the alternative handler when
                    // opening the tab.
                    CustomTabHelper.openCustomTab(getActivity(), customTabsIntent, Uri.parse(redeemUrl),new BrowserFallback());
                }
            });
            progressDialog = new ProgressDialog(getActivity());
            // The dialog blocks back and outside taps, so the posted runnable is the only way it
            // closes.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("Preparing.......");
            // The handler returned by AppUtils.showDialogHandler is the one that later posts the
            // dismissal.
            final Handler dialogHandler = AppUtils.showDialogHandler(progressDialog);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            };
            // The spinner is removed 2500 ms after setup no matter what has loaded by then.
            dialogHandler.postDelayed(runnable,2500);
            // The false argument turns off Unity test mode; initialization must come before the
            // tiles call UnityAds.load.
            UnityAds.initialize(getActivity(), unityGameId, false);
            // Every callback is empty, so ad readiness, errors and completion have no effect here;
            // showVideoAd checks readiness itself at tap time.
            UnityAds.setListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String placementId) {

                }

                @Override
                public void onUnityAdsStart(String placementId) {

                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                }
            });

            // The false argument is passed as the SDK's third init option alongside the app id.
            StartAppSDK.init(getActivity(), "YOUR_STARTAPP_APP_ID", false);
            // Turns off the SDK's splash ad so it does not appear on launch.
            StartAppAd.disableSplash();
            disabledDialog = new Dialog(getActivity());
            disabledDialog.setContentView(R.layout.disabled);
            // Non-cancelable, so a disabled account cannot be dismissed by the user; only the User
            // listener's cancel or the OK button closes it.
            disabledDialog.setCancelable(false);
            disabledDialog.setCanceledOnTouchOutside(false);
            RelativeLayout ok = disabledDialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishing the host activity is the only user exit from the disabled state.
                    getActivity().finish();
                }
            });
            playButton = view.findViewById(R.id.play);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before the tab opens so the onPause caused by leaving the app records
                    // the pause time.
                    gameLaunched = true;
                    Uri uri = Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle bundle = new Bundle();
                    // Builds the same hand-made custom-tab intent as the image click, with the
                    // same toolbar and title options.
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                    intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                    int colorPrimary = getActivity().getResources().getColor(R.color.colorPrimaryDark);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colorPrimary);
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
                    // Passes GamezopFallback as the alternative handler when opening the tab.
                    CustomTabHelper.openCustomTab(getActivity(), customTabsIntent, uri,new GamezopFallback());
                }
            });

            // Created here and only read in onResume, which runs after this method.
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            noInternetDialog = new Dialog(getActivity());
            // Uses the nc layout, whose ok view becomes okButton below.
            noInternetDialog.setContentView(R.layout.nc);
            noInternetDialog.setCancelable(false);
            noInternetDialog.setCanceledOnTouchOutside(false);
            okButton = noInternetDialog.findViewById(R.id.ok);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishing the activity is the only user exit from the offline dialog.
                    getActivity().finish();
                }
            });
            // Created once and reused, so each update snapshot only resets its content and shows
            // or hides it.
            updateDialog = new Dialog(getActivity(), R.style.Dialog);
            // The installed version is fixed here as text.
            shownVersion = "2.8";
            // A live listener on Updates/GameUpdate, so changing the remote version shows or hides
            // the dialog while the screen is open.
            FirebaseDatabase.getInstance().getReference("Updates").child("GameUpdate").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Maps the update node onto UpdateModel; a missing mapping leaves the dialog
                    // as it was.
                    UpdateModel updateModel = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), UpdateModel.class);
                    if(updateModel!=null) {
                        final String version = updateModel.getV();
                        final String url = updateModel.getUrl();
                        String aboutText = updateModel.getAbout();
                        // A null remote version also leaves the dialog untouched.
                        if (version != null) {
                            // String comparison: a remote value of 2.9, 2.7 or 2.80 all differ
                            // from 2.8 and all show the blocking dialog; only the exact text 2.8
                            // hides it.
                            if (!version.equals(shownVersion)) {
                                // Resetting the content view on each change replaces the views, so
                                // the text and listener below always reflect the latest snapshot.
                                updateDialog.setContentView(R.layout.must_update);
                                updateDialog.setCanceledOnTouchOutside(false);
                                // Non-cancelable, so the update button is the only control left to
                                // the user.
                                updateDialog.setCancelable(false);
                                TextView about = updateDialog.findViewById(R.id.about_update);
                                final TextView versionText = updateDialog.findViewById(R.id.version);
                                CardView updateButton = updateDialog.findViewById(R.id.update);
                                about.setText(aboutText);
                                versionText.setText(version);
                                // The url is captured as final from this snapshot, so each rebuilt
                                // button opens the newest link.
                                updateButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(url));
                                        // Starts a plain ACTION_VIEW on the remote url, leaving
                                        // the choice of app to the system.
                                        startActivity(intent);
                                    }
                                });
                                updateDialog.show();
                            } else {
                                // Dismiss then cancel closes the dialog once the remote version
                                // matches again.
                                updateDialog.dismiss();
                                updateDialog.cancel();
                            }
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        }
        // A user who is signed out when the view is created sees the text Login in place of a coin
        // count.
        if(FirebaseAuth.getInstance().currentUser==null){
            coinsText.setText("Login");

        }else if(FirebaseAuth.getInstance().currentUser!=null){
            String currentUid = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
            // A second live listener on the same User node as the referral one; this one drives
            // the coin text and the disabled dialog.
            FirebaseDatabase.getInstance().getReference("User").child(currentUid).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                    if(earn!=null) {
                        // Converts the int coin count to text; every change to the node rewrites
                        // the label.
                        String coins = Integer.toString(earn.getCoins());
                        coinsText.setText(coins);
                        // Shown or hidden on every snapshot, so clearing the disabled flag
                        // remotely closes the dialog while the screen is open.
                        if (earn.isDisabled()) {
                            disabledDialog.show();
                        } else {
                            disabledDialog.cancel();
                            disabledDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }

        // Each tile below follows the same order: request an ad load, try to show an ad, then
        // start the game's activity.
        LinearLayout jumpyjumpy = view.findViewById(R.id.jumpyjumpy);
        jumpyjumpy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only requests a load; isReady is checked right after, so an ad is shown only if
                // the placement was already ready before this tap.
                UnityAds.load(adPlacement);
                // Passes this fragment so the static method can read adPlacement and the current
                // activity.
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), JumpyJumpy.class);
                // Each game activity receives its display name under the title extra.
                intent.putExtra("title","Jumpy Jumpy");
                startActivity(intent);
            }
        });

        LinearLayout crazyball3d = view.findViewById(R.id.crazyball3d);
        crazyball3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), CrazyBall3D.class);
                intent.putExtra("title","Crazy Ball 3D");
                startActivity(intent);
            }
        });

        LinearLayout waterslide = view.findViewById(R.id.waterslide);
        waterslide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), WaterSlide.class);
                intent.putExtra("title","Water Slide");
                startActivity(intent);
            }
        });

        // The variable is cricketfrv while the view id is cricketfrvr; the id must match the
        // layout.
        LinearLayout cricketfrv = view.findViewById(R.id.cricketfrvr);
        cricketfrv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), CricketFRVR.class);
                intent.putExtra("title","Cricket FRVR");
                startActivity(intent);
            }
        });

        LinearLayout basketBallFrVr = view.findViewById(R.id.basketBallFrVr);
        basketBallFrVr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), BasketballFRVR.class);
                intent.putExtra("title","BasketBall FRVR");
                startActivity(intent);
            }
        });

        LinearLayout crushStack = view.findViewById(R.id.crushStack);
        crushStack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), CrushStack.class);
                intent.putExtra("title","Crush Stack");
                startActivity(intent);
            }
        });

        // The variable is ludoword while both the id and the class use Ludo World.
        LinearLayout ludoword = view.findViewById(R.id.ludoWorld);
        ludoword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), LudoWorld.class);
                intent.putExtra("title","Ludo World");
                startActivity(intent);
            }
        });

        LinearLayout chopchop = view.findViewById(R.id.chopchop);
        chopchop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), ChopChop.class);
                intent.putExtra("title","Chop Chop");
                startActivity(intent);
            }
        });

        LinearLayout uno = view.findViewById(R.id.uno);
        uno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), UNO.class);
                intent.putExtra("title","UNO");
                startActivity(intent);
            }
        });

        // This view id starts with a capital letter, unlike most tile ids, and must match the
        // layout exactly.
        LinearLayout ballPool = view.findViewById(R.id.BallPool);
        ballPool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), BallPool.class);
                // The title passed is 8 Ball Pool, which differs from the class name.
                intent.putExtra("title","8 Ball Pool");
                startActivity(intent);
            }
        });

        LinearLayout candymatch = view.findViewById(R.id.candymatch);
        candymatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), CandyMatch.class);
                intent.putExtra("title","Candy Match");
                startActivity(intent);
            }
        });

        LinearLayout archery3d = view.findViewById(R.id.archery3d);
        archery3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), Archery3D.class);
                intent.putExtra("title","Archery 3D");
                startActivity(intent);
            }
        });

        LinearLayout bouncebounce = view.findViewById(R.id.bouncebounce);
        bouncebounce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), BounceBounce.class);
                intent.putExtra("title","Bounce Bounce");
                startActivity(intent);
            }
        });

        LinearLayout bubbleshooter = view.findViewById(R.id.bubbleShooter);
        bubbleshooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), BubbleShooter.class);
                intent.putExtra("title","Bubble Shooter");
                startActivity(intent);
            }
        });

        LinearLayout flipbottle = view.findViewById(R.id.flipBottle);
        flipbottle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), FlipBottle.class);
                intent.putExtra("title","Flip Bottle");
                startActivity(intent);
            }
        });

        LinearLayout stackhit3d = view.findViewById(R.id.stackhit3d);
        stackhit3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), StackHit3D.class);
                intent.putExtra("title","Stack Hit 3D");
                startActivity(intent);
            }
        });

        LinearLayout ludoclub = view.findViewById(R.id.ludoclub);
        ludoclub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), LudoClub.class);
                intent.putExtra("title","Ludo Club");
                startActivity(intent);
            }
        });

        LinearLayout runrace = view.findViewById(R.id.runrace);
        runrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), RunRace.class);
                intent.putExtra("title","Run Race");
                startActivity(intent);
            }
        });

        LinearLayout ludoKing = view.findViewById(R.id.ludoKing);
        ludoKing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), LudoKing.class);
                intent.putExtra("title","Ludo King");
                startActivity(intent);
            }
        });

        // The variable is pianoMusic while the view id is all lower case.
        LinearLayout pianoMusic = view.findViewById(R.id.pianomusic);
        pianoMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), PianoMusic.class);
                intent.putExtra("title","Piano Music");
                startActivity(intent);
            }
        });

        LinearLayout chess = view.findViewById(R.id.chess);
        chess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), Chess.class);
                intent.putExtra("title","Chess");
                startActivity(intent);
            }
        });

        LinearLayout bowmania = view.findViewById(R.id.bowmania);
        bowmania.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), BowMania.class);
                intent.putExtra("title","Bow Mania");
                startActivity(intent);
            }
        });

        LinearLayout worldblitz = view.findViewById(R.id.worldblitz);
        worldblitz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), WorldBlitz.class);
                intent.putExtra("title","World Blitz");
                startActivity(intent);
            }
        });

        LinearLayout pinball = view.findViewById(R.id.pinball);
        pinball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), Pinball.class);
                intent.putExtra("title","Pinball");
                startActivity(intent);
            }
        });

        LinearLayout killerAssassin = view.findViewById(R.id.killerAssassin);
        killerAssassin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), KillerAssassin.class);
                intent.putExtra("title","Killer Assassin");
                startActivity(intent);
            }
        });

        LinearLayout funrace = view.findViewById(R.id.funrace);
        funrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), FunRace.class);
                intent.putExtra("title","Fun Race");
                startActivity(intent);
            }
        });

        LinearLayout hexfrvr = view.findViewById(R.id.hexfrvr);
        hexfrvr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), HexFRVR.class);
                intent.putExtra("title","Hex FRVR");
                startActivity(intent);
            }
        });

        LinearLayout monsterbash = view.findViewById(R.id.monsterbash);
        monsterbash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), MonsterBash.class);
                intent.putExtra("title","Monster Bash");
                startActivity(intent);
            }
        });

        LinearLayout makejuice = view.findViewById(R.id.makejuice);
        makejuice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), MakeJuice.class);
                intent.putExtra("title","Make Juice");
                startActivity(intent);
            }
        });

        LinearLayout ninjahits = view.findViewById(R.id.ninjahits);
        ninjahits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), NinjaHits.class);
                intent.putExtra("title","Ninja Hits");
                startActivity(intent);
            }
        });

        // The variable is quizgame but the view id is quiz.
        LinearLayout quizgame = view.findViewById(R.id.quiz);
        quizgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), Quiz.class);
                intent.putExtra("title","Quiz");
                startActivity(intent);
            }
        });

        LinearLayout spinbottle = view.findViewById(R.id.spinbottle);
        spinbottle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), SpinBottle.class);
                intent.putExtra("title","Spin Bottle");
                startActivity(intent);
            }
        });

        LinearLayout cubeShift = view.findViewById(R.id.cubeShift);
        cubeShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), CubeShift.class);
                intent.putExtra("title","Cube Shift");
                startActivity(intent);
            }
        });

        // The id chessclub is all lower case while the variable and class are ChessClub.
        LinearLayout chessClub = view.findViewById(R.id.chessclub);
        chessClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), ChessClub.class);
                intent.putExtra("title","Chess Club");
                startActivity(intent);
            }
        });
        
        LinearLayout ballhope = view.findViewById(R.id.ballhope);
        ballhope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), BallHope.class);
                intent.putExtra("title","Ball Hope");
                startActivity(intent);
            }
        });

        LinearLayout grumpyGorilla = view.findViewById(R.id.grumpyGorilla);
        grumpyGorilla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), GrumpyGorilla.class);
                intent.putExtra("title","Grumpy Gorilla");
                startActivity(intent);
            }
        });

        LinearLayout towerRush = view.findViewById(R.id.towerRush);
        towerRush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), TowerRush.class);
                intent.putExtra("title","Tower Rush");
                startActivity(intent);
            }
        });

        LinearLayout escapeRun = view.findViewById(R.id.escapeRun);
        escapeRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), EscapeRun.class);
                intent.putExtra("title","Escape Run");
                startActivity(intent);
            }
        });

        LinearLayout penguinSkip = view.findViewById(R.id.penguinSkip);
        penguinSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), PenguinSkip.class);
                intent.putExtra("title","Penguin Skip");
                startActivity(intent);
            }
        });

        LinearLayout superBowling = view.findViewById(R.id.superBowling);
        superBowling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), SuperBowling.class);
                intent.putExtra("title","Super Bowling");
                startActivity(intent);
            }
        });

        LinearLayout dunkBrush = view.findViewById(R.id.dunkBrush);
        dunkBrush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), DunkBrush.class);
                intent.putExtra("title","Dunk Brush");
                startActivity(intent);
            }
        });

        LinearLayout zombiesJump = view.findViewById(R.id.zombiesJump);
        zombiesJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), ZombiesJump.class);
                intent.putExtra("title","Zombies Jump");
                startActivity(intent);
            }
        });

        LinearLayout sharkDash = view.findViewById(R.id.sharkDash);
        sharkDash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), SharkDash.class);
                intent.putExtra("title","Shark Dash");
                startActivity(intent);
            }
        });

        LinearLayout fallingThrough = view.findViewById(R.id.fallingThrough);
        fallingThrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), FallingThrough.class);
                intent.putExtra("title","Falling Through");
                startActivity(intent);
            }
        });

        LinearLayout bombBall = view.findViewById(R.id.bombBall);
        bombBall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), BombBall.class);
                intent.putExtra("title","Bomb Ball");
                startActivity(intent);
            }
        });

        // The id is ShadowRun and the title Shadow Run, while the activity class is ShadowRunner.
        LinearLayout shadowRunner = view.findViewById(R.id.ShadowRun);
        shadowRunner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), ShadowRunner.class);
                intent.putExtra("title","Shadow Run");
                startActivity(intent);
            }
        });

        LinearLayout pillarHopper = view.findViewById(R.id.pillarHopper);
        pillarHopper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), PillarHopper.class);
                intent.putExtra("title","Pillar Hopper");
                startActivity(intent);
            }
        });

        LinearLayout flySafe = view.findViewById(R.id.flySafe);
        flySafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), FlySafe.class);
                intent.putExtra("title","Fly Safe");
                startActivity(intent);
            }
        });

        LinearLayout motoxm = view.findViewById(R.id.motoxm);
        motoxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), MotoXM.class);
                // The title Moto X3M differs from the class name MotoXM.
                intent.putExtra("title","Moto X3M");
                startActivity(intent);
            }
        });

        LinearLayout colorRush = view.findViewById(R.id.colorRush);
        colorRush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), ColorRush.class);
                intent.putExtra("title","Color Rush");
                startActivity(intent);
            }
        });
        // The id highwayriderextreme matches the full title, while the class is HighwayRider.
        LinearLayout highwayrider = view.findViewById(R.id.highwayriderextreme);
        highwayrider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), HighwayRider.class);
                intent.putExtra("title","Highway Rider Extreme");
                startActivity(intent);
            }
        });
        // Last tile; like the others, a missing id in the layout would make findViewById return
        // null and the next line would throw.
        LinearLayout dart = view.findViewById(R.id.dart);
        dart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAds.load(adPlacement);
                showVideoAd(GamesFragment.this);
                Intent intent = new Intent(getActivity(), Dart.class);
                intent.putExtra("title","Dart");
                startActivity(intent);
            }
        });
    }

    // shows the Unity video ad only when it is ready
    public static void showVideoAd(GamesFragment gamesFragment) {
        // Static, so it reads the placement through the passed fragment; when the placement is not
        // ready, nothing happens and the caller still opens the game.
        if (UnityAds.isReady(gamesFragment.adPlacement)) {
            // Shows the ad over the fragment's current activity, and the caller starts the game
            // activity right after.
            UnityAds.show(gamesFragment.getActivity(), gamesFragment.adPlacement);
        }
    }


}
