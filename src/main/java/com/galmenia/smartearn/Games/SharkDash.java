/*
 * Runs a web game in a full-screen WebView and credits the signed-in player with coins when they
 * leave after a 60-second timer. onCreate sets up everything. It fixes the text scale and builds
 * the exit dialog. It listens to the user's database record for referral data and starts the timer
 * that flips canExit. It loads the game URL stored under Games/SharkDash and wires the WebView,
 * download and chrome clients. The close button and the back key both lead to showExitDialog.
 * There, a tap on exit runs a fixed chain of database transactions: the player's coins and
 * lifeTimeEarning, then the referrer's. Each step starts only from the previous step's completion
 * callback, and the chain ends in finish(). MediaChromeClient handles full-screen video, camera
 * permission and the file chooser, whose result returns through onActivityResult under request
 * code 1.
 */
package com.galmenia.smartearn.Games;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.dialogs.SharkDashCancelListener;
import app.dialogs.SharkDashDownloadListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.MainActivity;
import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import androidx.core.app.ActivityCompat;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

/**
 * Activity whose public fields are the state shared by the Firebase listeners, the timer, the
 * WebView clients, the chrome client and the exit dialog.
 */
public class SharkDash extends AppCompatActivity {

    public WebView webView;
    public MediaPlayer clickSound;
    /**
     * Kept false on every timer tick and set true only when the 60-second timer ends. The exit
     * button reads it to decide whether to credit coins, and clears it before crediting.
     */
    public boolean canExit;
    /**
     * Filled by the user-record listener in onCreate. referrerId is only assigned while isReferred
     * is true, and the exit flow uses it as the child key for the referrer's bonus.
     */
    public boolean isReferred;
    public String referrerId;
    public String userId;
    public Dialog exitDialog;
    public RelativeLayout exitButton, cancelButton;
    /**
     * Pending file-chooser callbacks. onActivityResult hands each one a single value and then
     * nulls it, so no callback is answered twice.
     */
    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * cameraPhotoPath holds "file:" plus the temp image path made in onShowFileChooser.
     * onActivityResult returns it when the camera result comes back without an Intent. gameUrl is
     * the last value read from Games/SharkDash.
     */
    public String cameraPhotoPath, gameUrl;
    public Uri cameraUri = null;
    public ProgressBar progressBar;

    /**
     * Static wrapper used by the close button's click listener.
     */
    public static void openExitDialog(SharkDash shark) {
        shark.showExitDialog();
    }

    /**
     * Creates an empty file in the shared Pictures directory named "JPEG_", then the current time
     * as yyyyMMdd_HHmmss, then "_" and a suffix chosen by createTempFile, ending in .jpg. An
     * IOException is caught by onShowFileChooser, which then leaves the camera out of the chooser.
     */
    public static File createImageFile(SharkDash shark) throws IOException {
        return File.createTempFile("JPEG_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                        + "_",
                ".jpg",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Nothing is fetched here. It only asks the user to confirm. The guessed file name goes into
     * the message and into SharkDashDownloadListener for the Yes button, while
     * SharkDashCancelListener handles Cancel.
     */
    public static void startDownload(SharkDash shark, String url, String userAgent, String contentDisposition, String mimeType) {
        // guessFileName builds the name from the Content-Disposition header, the URL path and the
        // MIME type.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AlertDialog.Builder builder = new AlertDialog.Builder(shark);
        // The title, message and both buttons are written straight into builder.params instead of
        // through the builder's setter methods.
        builder.params.title = "Download";
        builder.params.message = "Do you want to download" + fileName;
        SharkDashDownloadListener downloadListener = new SharkDashDownloadListener(shark, url, userAgent, fileName);
        AlertController.AlertParams alertParams = builder.params;
        alertParams.positiveButtonText = "Yes";
        alertParams.positiveButtonListener = downloadListener;
        SharkDashCancelListener cancelListener = new SharkDashCancelListener(shark);
        alertParams.negativeButtonText = "Cancel";
        alertParams.negativeButtonListener = cancelListener;
        builder.create().show();
    }

    /**
     * Only request code 1, which onShowFileChooser uses for its chooser, is handled here. Any
     * other code, or a code 1 with no pending callback, falls through to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != 1 || this.filePathCallbackLollipop == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            // A cancelled pick leaves results null.
            if (resultCode == RESULT_OK) {
                // A camera capture that wrote to its output file can come back with a null Intent,
                // so the path saved in cameraPhotoPath is reported instead.
                if (intent == null) {
                    String dataString = this.cameraPhotoPath;
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Null tells the WebView the chooser ended without a file. Clearing the field
            // afterwards stops onShowFileChooser from cancelling a request that is already
            // answered.
            this.filePathCallbackLollipop.onReceiveValue(results);
            this.filePathCallbackLollipop = null;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (requestCode != 1 || this.filePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            Uri data = null;
            if (resultCode == RESULT_OK) {
                try {
                    if (intent == null) {
                        data = this.cameraUri;
                    } else {
                        data = intent.getData();
                    }
                } catch (Exception e) {
                    // Any exception is shown in a long toast, and data stays null, so the callback
                    // still receives null.
                    Toast.makeText(getApplicationContext(), "activity :" + e, Toast.LENGTH_LONG).show();
                }
            }
            this.filePathCallback.onReceiveValue(data);
            this.filePathCallback = null;
        }
    }

    /**
     * Back never leaves the screen directly. It opens the same exit dialog as the close button, so
     * leaving always goes through the crediting logic.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces a font scale of 1.0 and sets scaledDensity equal to density, so text ignores the
        // system font-size setting. For example, density 2.0 with a user fontScale of 1.3 would
        // give a scaledDensity of 2.6, but here it becomes 2.0.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.webview);
        // Played after the player's own lifeTimeEarning transaction completes.
        clickSound = MediaPlayer.create(this, R.raw.cc);
        // Built once and reused by every showExitDialog call. Because it is not cancelable, only
        // its own two buttons close it.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        // Referral data is read only for a signed-in user. The listener stays attached, so any
        // later change to the record refreshes isReferred and referrerId.
        if (FirebaseAuth.getInstance().currentUser != null) {
            userId = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
            FirebaseDatabase.getInstance().getReference("User").child(userId).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Maps the raw snapshot value onto Earn. A missing record yields null, which
                    // leaves the referral fields as they were.
                    Earn user = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                    if (user != null) {
                        isReferred = user.isReferred();
                        if (isReferred) {
                            referrerId = user.getReferredBy();
                        }

                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
        // Runs for 60000 ms in 1000 ms ticks from the moment the screen is created, not from page
        // load. After about 60 seconds onFinish sets canExit to true.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canExit = false;
            }

            @Override
            public void onFinish() {
                canExit = true;
            }
        }.start();

        // Each child under Games/SharkDash is read as a String and loaded in turn, so with several
        // children the last one becomes gameUrl. The listener stays attached, so a change in the
        // database reloads the game.
        FirebaseDatabase.getInstance().getReference("Games").child("SharkDash").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    gameUrl = CustomClassMapper.convertToCustomClass(child.node.node.getValue(), String.class);
                    webView.loadUrl(gameUrl);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        // Stays visible until the first page commit hides it.
        progressBar.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openExitDialog(SharkDash.this);
            }
        });
        ((TextView) findViewById(R.id.titles)).setText(title);
        findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload runs through the page's own JavaScript rather than WebView.reload.
                webView.loadUrl("javascript:window.location.reload(true)");
            }
        });
        // JavaScript, DOM storage and script-opened windows are enabled for the game page.
        this.webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setSaveFormData(true);
        // Every request reports this fixed mobile browser user agent instead of the device's own.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Nothing is served from cache, so every load needs the network and going offline ends in
        // onReceivedError.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Third-party cookies are off by default for WebViews from Lollipop on, so
                    // they are switched on before each page starts.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    view.stopLoading();
                } catch (Exception e) {
                }
                if (view.canGoBack()) {
                    view.goBack();
                }
                view.loadUrl("about:blank");
                AlertDialog.Builder alert = new AlertDialog.Builder(SharkDash.this);
                AlertDialog alertDialog = alert.create();
                alertDialog.setTitle("No network connection");
                // Sets the dialog message directly on its controller
                AlertController alertController = alertDialog.alert;
                alertController.message = "Enable mobile data connection to access this...";
                TextView messageView = alertController.messageView;
                if (messageView != null) {
                    messageView.setText("Enable mobile data connection to access this...");
                }
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        Intent intent = new Intent(SharkDash.this, MainActivity.class);
                        // CLEAR_TASK only works together with NEW_TASK. Together they wipe the
                        // current task, so back cannot return to this screen after MainActivity
                        // starts.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
                alertDialog.show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isNetworkUrl = URLUtil.isNetworkUrl(url);

                if (!isNetworkUrl) {
                    try {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                        viewIntent.setData(Uri.parse(url));
                        startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("AndroiRide", e.toString());
                    }

                } else {
                    return false;
                }
                if (url.contains(".pdf")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "No pdf view installed", Toast.LENGTH_SHORT).show();

                    }
                }
                return true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                boolean isNetworkUrl = URLUtil.isNetworkUrl(url);

                if (!isNetworkUrl) {
                    try {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                        viewIntent.setData(Uri.parse(url));
                        startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("AndroiRide", e.toString());
                        Toast.makeText(getApplicationContext(), "No Activity Found", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    return false;
                }
                if (url.contains(".pdf")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "No pdf view installed", Toast.LENGTH_SHORT).show();

                    }
                }


                return true;
            }

        });

        // Supplies full-screen video, camera permission, the file chooser and geolocation
        // handling.
        webView.setWebChromeClient(new GeolocationChromeClient(this));
        // The initial load runs only on a fresh start, because on recreation
        // onRestoreInstanceState restores the page history instead. It is posted to run after
        // onCreate, and the database listener also loads gameUrl whenever its value arrives.
        if (savedInstanceState == null) {
            this.webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(gameUrl);
                }
            });
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        startDownload(SharkDash.this, url, userAgent, contentDisposition, mimeType);
                    } else {
                        Log.v("AndroiRide", "Permission revoked");
                        ActivityCompat.requestPermissions(SharkDash.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    Log.v("AndroiRide", "Permission Granted");
                    startDownload(SharkDash.this, url, userAgent, contentDisposition, mimeType);
                }

            }
        });

        // Location permission is requested with code 100 on every creation, alongside the
        // geolocation grant in GeolocationChromeClient.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);


    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView's back/forward list saved by onSaveInstanceState.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Looks up the dialog buttons on each call but attaches their listeners 1200 ms later. On the
     * first show, taps inside that delay do nothing. On later shows, the previous listeners are
     * still attached until they are replaced.
     */
    public final void showExitDialog() {

        exitButton = exitDialog.findViewById(R.id.exit);
        cancelButton = exitDialog.findViewById(R.id.cancel);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitButton.setBackgroundResource(R.drawable.generate_link);
                cancelButton.setBackgroundResource(R.drawable.generate_link);
                exitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Coins are only credited once the player stayed for the full timer
                        if (canExit) {
                            // Cleared before the asynchronous chain starts, so a second tap while
                            // it runs takes the plain finish branch and cannot start another
                            // credit.
                            canExit = false;
                            if (FirebaseAuth.getInstance().currentUser != null) {
                                // Credit chain: player coins +10, then, only if committed, player
                                // lifeTimeEarning +10. Next come the sound and, for referred
                                // players, referrer coins +1, then referrer lifeTimeEarning +1,
                                // and finally finish(). For example, coins 50 and lifeTimeEarning
                                // 200 become 60 and 210.
                                FirebaseDatabase.getInstance().getReference("User").child(((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid).child("coins").runTransaction(new Transaction.Handler() {
                                    @Override
                                    public Transaction.Result doTransaction(MutableData mutableData) {
                                        // A missing node reads as null and counts as 0, so a first
                                        // credit writes 10. doTransaction may run again with a
                                        // fresher value when writes contend, and each run adds to
                                        // whatever value it receives.
                                        Integer coins = mutableData.getValue(int.class);
                                        if (coins == null) coins = 0;
                                        mutableData.setValue(coins + 10);
                                        return new Transaction.Result(true, mutableData.getNode(), null);
                                    }

                                    @Override
                                    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                                        // On a failed or aborted write the chain stops without
                                        // finishing, leaving the dialog open with canExit already
                                        // false.
                                        if (!committed) return;
                                        FirebaseDatabase.getInstance().getReference("User").child(((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid).child("lifeTimeEarning")
                                                .runTransaction(new Transaction.Handler() {
                                                    @Override
                                                    public Transaction.Result doTransaction(MutableData mutableData) {
                                                        Integer coins = mutableData.getValue(int.class);
                                                        if (coins == null) coins = 0;
                                                        mutableData.setValue(coins + 10);
                                                        return new Transaction.Result(true, mutableData.getNode(), null);
                                                    }

                                                    @Override
                                                    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                                                        clickSound.start();
                                                        if (isReferred) {
                                                            // Uses the referrerId loaded by the user-record
                                                            // listener as the referrer's key under User.
                                                            FirebaseDatabase.getInstance().getReference("User").child(referrerId).child("coins").runTransaction(new Transaction.Handler() {
                                                                @Override
                                                                public Transaction.Result doTransaction(MutableData mutableData) {
                                                                    Integer coins = mutableData.getValue(int.class);
                                                                    if (coins == null) coins = 0;
                                                                    mutableData.setValue(coins + 1);
                                                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                                                }

                                                                @Override
                                                                public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                                                                    // If the referrer's coin write fails, the activity
                                                                    // is not finished here.
                                                                    if (!committed) return;
                                                                    FirebaseDatabase.getInstance().getReference("User").child(referrerId).child("lifeTimeEarning")
                                                                            .runTransaction(new Transaction.Handler() {
                                                                                @Override
                                                                                public Transaction.Result doTransaction(MutableData mutableData) {
                                                                                    Integer coins = mutableData.getValue(int.class);
                                                                                    if (coins == null) coins = 0;
                                                                                    mutableData.setValue(coins + 1);
                                                                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                                                                }

                                                                                @Override
                                                                                public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                                                                                    // Finishes once the referrer's lifeTimeEarning write
                                                                                    // completes, whatever its outcome.
                                                                                    finish();
                                                                                }
                                                                            });

                                                                }
                                                            });
                                                        } else {
                                                            finish();
                                                        }


                                                    }
                                                });
                                    }
                                });
                            } else {
                                // A signed-out user leaves without any credit.
                                finish();
                            }
                        } else {
                            // Before the 60-second timer ends, exit just closes the screen with no
                            // coins.
                            finish();
                        }
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only dismisses the dialog, so the game continues and the dialog can be
                        // opened again.
                        exitDialog.dismiss();
                    }
                });
            }
        }, 1200);

        // Shown at once, even though its button listeners arrive after the delay above.
        exitDialog.show();
    }

    /**
     * Inner class, so it works directly on the activity's window, orientation and file-chooser
     * fields. It holds the state for at most one full-screen custom view at a time.
     */
    public class MediaChromeClient extends WebChromeClient {

        public View customView;
        public int originalSystemUiVisibility;
        public CustomViewCallback customViewCallback;

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        @Override
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            int granted;
            List<String> missingPermissions;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    granted = 1;
                } else {
                    granted = 0;
                }
                missingPermissions = new ArrayList<>();
                if (granted == 0) {
                    missingPermissions.add("android.permission.CAMERA");
                }
                if (!missingPermissions.isEmpty()) {
                    requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 111);
                }
            }
            super.onPermissionRequest(permissionRequest);
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            this.originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            this.customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Replaces the system UI flags with this fixed value, which onHideCustomView later
            // swaps back to the saved ones.
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            Intent initialIntent;
            if (filePathCallbackLollipop != null) {
                filePathCallbackLollipop.onReceiveValue(null);
            }
            filePathCallbackLollipop = valueCallback;
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // When no camera app resolves, the bare capture intent is still offered. When one
            // resolves but the temp file cannot be made, the camera option is dropped.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile(SharkDash.this);
                    takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                } catch (IOException e) {
                }
                if (photoFile != null) {
                    // For example, a temp file at /sdcard/Pictures/JPEG_x.jpg gives the stored
                    // path "file:/sdcard/Pictures/JPEG_x.jpg", which onActivityResult parses back
                    // into a Uri.
                    cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    initialIntent = takePictureIntent;
                    takePictureIntent.putExtra("output", Uri.fromFile(photoFile));
                } else {
                    initialIntent = null;
                }
            } else {
                initialIntent = takePictureIntent;
            }
            Intent contentSelectionIntent = new Intent("android.intent.action.GET_CONTENT");
            contentSelectionIntent.addCategory("android.intent.category.OPENABLE");
            contentSelectionIntent.setType("image/*");
            Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
            chooserIntent.putExtra("android.intent.extra.INTENT", contentSelectionIntent);
            chooserIntent.putExtra("android.intent.extra.TITLE", "Image Chooser");
            // An empty initial-intent array leaves only the content picker in the chooser.
            startActivityForResult(chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntent != null ? new Intent[]{initialIntent} : new Intent[0]), 1);
            return true;
        }
    }

    /**
     * Static nested class extending the inner MediaChromeClient, so its constructor must bind the
     * enclosing activity explicitly with shark.super().
     */
    public static class GeolocationChromeClient extends SharkDash.MediaChromeClient {

        public GeolocationChromeClient(SharkDash shark) {
            shark.super();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Grants location to every origin that asks. With retain set to false the grant is not
            // remembered, so each later prompt is granted again here.
            callback.invoke(origin, true, false);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
        }

        @Override
        public void onReceivedIcon(WebView webView, Bitmap icon) {
            super.onReceivedIcon(webView, icon);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }
    }
}
