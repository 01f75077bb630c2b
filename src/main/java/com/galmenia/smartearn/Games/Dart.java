/*
 * Shows a full-screen WebView game and rewards the signed-in user with coins when they leave after
 * a minimum play time. The page URL comes from the Firebase Realtime Database under "Games" plus
 * the class's simple name. onCreate subscribes to the user's record to learn referral status,
 * starts a 60-second timer that sets canExit, and configures the WebView, its clients and a
 * download listener. Back and the close button both open showExitDialog. Once canExit is set, its
 * Exit button chains transactions: 10 to the user's coins and lifeTimeEarning, then 1 to the
 * referrer's, and finishes when the chain ends. File picks requested by the page leave through
 * onShowFileChooser and return in onActivityResult, sharing uploadMessageArray and
 * cameraPhotoPath.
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
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.dialogs.DartCancelListener;
import app.dialogs.DartDownloadListener;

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
import androidx.core.app.ActivityCompat;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class Dart extends AppCompatActivity {
    /**
     * Request code used both by startActivityForResult in onShowFileChooser and by the check in
     * onActivityResult. The two must stay equal or picked files never reach the page's callback.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Filled in by the user-record listener in onCreate and read by the exit reward chain to
     * decide whether the referrer is credited.
     */
    public boolean referred;
    /**
     * Assigned only when the record says referred is true, so it stays null for users who were not
     * referred.
     */
    public String referredBy;
    /**
     * Set in onCreate only when a user is signed in; stays null otherwise.
     */
    public String userId;
    /**
     * "file:" plus the absolute path of the temp image the camera app is asked to write.
     * onActivityResult parses it as the result when no data intent comes back.
     */
    public String cameraPhotoPath;
    public ProgressBar loadingBar;
    public WebView webView;
    public String pageUrl;
    /**
     * Single-Uri callback read on the pre-Lollipop branch of onActivityResult; cleared after it is
     * answered.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from the page's file input. At most one is held: onShowFileChooser answers
     * an older one with null before replacing it, and onActivityResult clears it after answering.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    public MediaPlayer coinSound;
    public Dialog exitDialog;
    public RelativeLayout cancelLayout;
    public RelativeLayout exitLayout;
    /**
     * False for the first 60 seconds after onCreate, then true. Gates whether Exit pays a reward.
     * Reset to false on the first Exit tap so the reward chain starts at most once per timer run.
     */
    public boolean canExit;
    /**
     * Result used on the pre-Lollipop branch when the picker returns no data intent.
     */
    public Uri cameraImageUri = null;

    /**
     * Saves the WebView's history and state into the bundle. onCreate skips its initial load when
     * a saved bundle exists, relying on onRestoreInstanceState to bring the page back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.webView.restoreState(savedInstanceState);
    }

    /**
     * Answers the page's pending file callback with the picked or captured image, or null when the
     * user cancels. Answering with null matters because the WebView waits for a reply before it
     * can open another chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Results for other request codes, or with no pending callback, are passed to the
            // superclass untouched.
            if (requestCode != INPUT_FILE_REQUEST_CODE || this.uploadMessageArray == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            if (resultCode == RESULT_OK) {
                // A null data intent is treated as a camera capture, so the path stored by
                // onShowFileChooser becomes the single result. For example,
                // "file:/…/Pictures/JPEG_x_123.jpg" yields a one-element array with that file URI.
                if (data == null) {
                    String dataString = this.cameraPhotoPath;
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                } else {
                    // A gallery or file pick returns its content URI as the intent's data string.
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // Answer first, then clear the field, so the next onShowFileChooser does not re-answer
            // an already handled callback.
            this.uploadMessageArray.onReceiveValue(results);
            this.uploadMessageArray = null;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (requestCode != INPUT_FILE_REQUEST_CODE || this.uploadMessage == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            Uri result = null;

            try {
                if (resultCode != RESULT_OK) {
                    result = null;
                } else {
                    // On success, a missing data intent falls back to cameraImageUri; otherwise
                    // the picked URI is used. Any other result code leaves result null, which
                    // tells the page nothing was chosen.
                    result = (data == null) ? cameraImageUri : data.getData();
                }
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), "activity :" + ex, Toast.LENGTH_LONG).show();
            }

            this.uploadMessage.onReceiveValue(result);
            this.uploadMessage = null;
        }


    }

    /**
     * Non-static inner class tied to a Dart instance. It shows HTML5 fullscreen video as an
     * overlay on the decor view, asks for the camera permission, and launches the image chooser.
     * customView, customViewCallback and originalSystemUiVisibility carry state from show to hide.
     */
    public class CustomViewChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        /**
         * Decor view UI flags captured when fullscreen starts and put back when it ends.
         */
        public int originalSystemUiVisibility;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Returns the app's welcome drawable as the video poster only while a custom view is
            // showing; otherwise returns null.
            return this.customView == null ? null : BitmapFactory.decodeResource(Dart.this.getApplicationContext().getResources(), R.drawable.welcome);
        }

        /**
         * Undoes onShowCustomView: removes the overlay, restores the saved UI flags, locks the
         * activity back to portrait, then tells the WebView the view is hidden. It expects
         * customViewCallback to be set, so it must follow a show.
         */
        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            ((FrameLayout) Dart.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            Dart.this.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            Dart.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Request code for the camera runtime prompt. Its result arrives in
            // onRequestPermissionsResult, which takes no action.
            int REQUEST_PERMISSION = 111;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionCheck = Dart.this.checkSelfPermission(Manifest.permission.CAMERA);
                ArrayList<String> missingPermissions = new ArrayList<>();
                // Only CAMERA is checked, and the system prompt is shown only when it is not yet
                // granted.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(Manifest.permission.CAMERA);
                }

                if (!missingPermissions.isEmpty()) {
                    Dart.this.requestPermissions(missingPermissions.toArray(new String[0]), REQUEST_PERMISSION);
                }
            }

            // The superclass is called right away with the same request, without waiting for the
            // runtime prompt's answer.
            super.onPermissionRequest(request);
        }

        /**
         * A second show while a custom view is already up hides the current one and does not
         * display the new view.
         */
        @Override
        @SuppressLint({"SourceLockedOrientationActivity"})
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.customView != null) {
                this.onHideCustomView();
            } else {
                // Stores the view and the WebView's callback so onHideCustomView can remove the
                // overlay and notify the WebView.
                this.customView = view;
                this.originalSystemUiVisibility = Dart.this.getWindow().getDecorView().getSystemUiVisibility();
                // Fullscreen video plays in landscape; onHideCustomView returns to portrait.
                Dart.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                this.customViewCallback = callback;
                ((FrameLayout) Dart.this.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Applies a fixed set of system UI flags while fullscreen; the saved
                // originalSystemUiVisibility replaces it on hide.
                Dart.this.getWindow().getDecorView().setSystemUiVisibility(3846);
            }
        }

        /**
         * Builds a chooser that offers gallery images plus, when possible, a camera capture into a
         * new temp file. Returning true tells the WebView that onActivityResult will answer
         * filePathCallback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Any earlier pending request is answered with null before its callback is replaced.
            if (Dart.this.uploadMessageArray != null) {
                Dart.this.uploadMessageArray.onReceiveValue(null);
            }

            Dart.this.uploadMessageArray = filePathCallback;
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");

            File photoFile = null;
            // A camera capture is prepared only when some activity can handle IMAGE_CAPTURE.
            if (takePictureIntent.resolveActivity(Dart.this.getPackageManager()) != null) {
                try {
                    photoFile = Dart.createImageFile(Dart.this);
                    takePictureIntent.putExtra("PhotoPath", Dart.this.cameraPhotoPath);
                } catch (IOException ex) {

                }

                // If the temp file could not be created, the camera option is dropped and the
                // chooser offers only GET_CONTENT.
                if (photoFile != null) {
                    // The "file:" prefix makes Uri.parse in onActivityResult produce a file URI.
                    Dart.this.cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra("output", Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent("android.intent.action.GET_CONTENT");
            contentSelectionIntent.addCategory("android.intent.category.OPENABLE");
            contentSelectionIntent.setType("image/*");
            // Zero or one initial intent is offered next to the content picker.
            Intent[] extraIntent = takePictureIntent != null ? new Intent[]{takePictureIntent} : new Intent[0];
            Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
            chooserIntent.putExtra("android.intent.extra.INTENT", contentSelectionIntent);
            chooserIntent.putExtra("android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", extraIntent);
            // Uses INPUT_FILE_REQUEST_CODE so onActivityResult recognises the reply.
            Dart.this.startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
            return true;
        }
    }

    /**
     * Creates an empty, uniquely named JPEG in the public Pictures directory. createTempFile
     * appends random digits to the prefix, so the name looks like "JPEG_" + timestamp + "_" +
     * digits + ".jpg". Throws IOException if the file cannot be created; onShowFileChooser catches
     * it and drops the camera option.
     */
    public static File createImageFile(Dart activity) throws IOException {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "JPEG_" + timeStamp + "_";
        File storageDir =
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES);

        return File.createTempFile(fileName, ".jpg", storageDir);
    }

    /**
     * Results for every runtime request made here (camera 111, storage 1, location 100) arrive in
     * this method, and none of them is acted on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Back always opens the exit dialog and never walks back through the WebView's history.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Sets up the window, dialog, Firebase listeners, exit timer and WebView in the order they
     * depend on each other.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Configuration configuration = this.getResources().getConfiguration();
        // Forces a font scale of 1 so the system font-size setting does not change layout.
        // scaledDensity is then recomputed as 1 × density; for example, density 2.75 gives
        // scaledDensity 2.75.
        configuration.fontScale = 1;
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
        this.getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
        // Window features must be requested before setContentView adds content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.webview);


        // Sound played once the user's lifeTimeEarning transaction completes in the exit chain.
        coinSound = MediaPlayer.create(this, R.raw.cc);
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit);
        // Neither back nor an outside touch dismisses the dialog; only its cancel layout closes
        // it.
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);


        // The listener stays registered and refreshes referred and referredBy on every change to
        // the user's record.
        if (FirebaseAuth.getInstance().currentUser != null) {
            userId = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
            FirebaseDatabase.getInstance().getReference("User").
                    child(userId)
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // Maps the raw node value onto Earn; the result is null when the user
                            // node does not exist.
                            Earn user = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), Earn.class);
                            if (user != null) {
                                referred = user.isReferred();
                                if (referred) {
                                    referredBy = user.getReferredBy();
                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }

        // Runs for 60000 ms and ticks every 1000 ms. Each tick keeps canExit false; it becomes
        // true only in onFinish, 60 seconds after creation.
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


        // Reads "Games/Dart" here, because the simple class name is the key. Each child value is
        // loaded in order, so with several children the last one stays displayed. The callback
        // runs asynchronously after onCreate returns, by which time webView has been assigned
        // below.
        FirebaseDatabase.getInstance().getReference("Games").child(getClass().getSimpleName()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // load the URL stored in each child
                for (DataSnapshot child : snapshot.getChildren()) {
                    pageUrl = CustomClassMapper.convertToCustomClass(child.node.node.getValue(), String.class);
                    webView.loadUrl(pageUrl);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });


        // Must be assigned before the settings, clients and posted load below use it.
        this.webView = this.findViewById(R.id.webView);

        this.loadingBar = this.findViewById(R.id.progressBar);
        this.loadingBar.setVisibility(View.VISIBLE);

        // Screen title comes from the launching intent's "title" extra.
        String name = this.getIntent().getStringExtra("title");

        ImageView closeButton = this.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestExit(Dart.this);
            }
        });


        TextView title = this.findViewById(R.id.titles);
        title.setText(name);

        ImageView refresh = this.findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the page currently shown, bypassing the cache, rather than reloading
                // pageUrl.
                webView.loadUrl("javascript:window.location.reload(true)");
            }
        });

        // JavaScript, DOM storage and auto-opened windows are enabled for the game page.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(true);
        this.webView.getSettings().setSavePassword(true);
        this.webView.getSettings().setSaveFormData(true);
        // Fixed mobile user agent sent with every request.
        this.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");
        this.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Every load goes to the network and skips the HTTP cache.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Third-party cookies are allowed for this WebView, set again at the start of
                    // every page.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(final WebView webView, int errorCode, String description, String failingUrl) {
                try {
                    webView.stopLoading();
                } catch (Exception e) {
                }

                if (webView.canGoBack()) {
                    webView.goBack();
                }

                webView.loadUrl("about:blank");
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Dart.this);
                AlertDialog alert = alertDialog.create();
                alert.setTitle("No network connection");
                AlertController controller = alert.alert;
                // The message is written to the controller's field and, if it already exists, to
                // its text view, so it appears whether or not the view has been inflated.
                controller.message = "Enable mobile data connection to access this...";
                TextView messageView = controller.messageView;
                if (messageView != null) {
                    messageView.setText("Enable mobile data connection to access this...");
                }
                alert.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        Intent intent = new Intent(Dart.this, MainActivity.class);
                        // Clears the task so MainActivity starts as the only activity in a new
                        // task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
                alert.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            // http and https URLs stay in the WebView (false). Any other scheme is handed to an
            // external VIEW intent and the load is cancelled (true). For example, "mailto:a" opens
            // a mail app and the page stays as it was.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }

                try {
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.setData(Uri.parse(url));
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException ex) {
                    Log.e("AndroiRide", ex.toString());
                }
                // Reached only for non-network URLs, because network URLs returned above. A URL
                // containing ".pdf" also gets a second intent typed application/pdf.
                if (url.contains(".pdf")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        webView.getContext().startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // no PDF viewer installed
                        Toast.makeText(getApplicationContext(), "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }

                return true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }

                try {
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.setData(Uri.parse(url));
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException ex) {
                    Log.e("AndroiRide", ex.toString());
                    Toast.makeText(getApplicationContext(), "No Activity Found", Toast.LENGTH_SHORT).show();
                }
                if (url.contains(".pdf")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        webView.getContext().startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // no PDF viewer installed
                        Toast.makeText(getApplicationContext(), "No pdf view installed", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        });
        // The geolocation client extends CustomViewChromeClient, so fullscreen video, camera
        // permission and the file chooser keep working.
        this.webView.setWebChromeClient(new GeolocationChromeClient(this));

        // Only a fresh start queues a load; after recreation, onRestoreInstanceState restores the
        // saved page. The posted load uses whatever pageUrl holds at that moment, and the Games
        // listener loads the URL itself when data arrives.
        if (savedInstanceState == null) {
            this.webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(pageUrl);
                }
            });
        }

        // On API 23 and later, a download starts only if storage write permission is already
        // granted. Otherwise the permission is requested with code 1 and this download is not
        // started.
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Log.v("AndroiRide", "Permission Granted");
                        startDownload(Dart.this, url, userAgent, contentDisposition, mimeType);
                    } else {
                        Log.v("AndroiRide", "Permission revoked");
                        ActivityCompat.requestPermissions(Dart.this,
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    }
                } else {
                    Log.v("AndroiRide", "Permission Granted");
                    startDownload(Dart.this, url, userAgent, contentDisposition, mimeType);
                }
            }
        });
        // Location permission is requested with code 100 on every creation.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }

    public static void startDownload(final Dart activity, final String url, final String userAgent, final String contentDisposition, final String mimeType) {
        String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.params.title = "Download";
        dialog.params.message = "Do you want to download" + filename;
        DialogInterface.OnClickListener yesListener = new DartDownloadListener(activity, url, userAgent, filename);
        AlertController.AlertParams params = dialog.params;
        params.positiveButtonText = "Yes";
        params.positiveButtonListener = yesListener;
        DialogInterface.OnClickListener cancelListener = new DartCancelListener(activity);
        params.negativeButtonText = "Cancel";
        params.negativeButtonListener = cancelListener;
        dialog.create().show();
    }

    /**
     * Shows the exit dialog at once, but its buttons get their backgrounds and click listeners
     * only after 1200 ms, so early taps do nothing. Listeners are set again on every call, because
     * the same exitDialog instance is reused.
     */
    public final void showExitDialog() {
        this.exitLayout = this.exitDialog.findViewById(R.id.exit);
        this.cancelLayout = this.exitDialog.findViewById(R.id.cancel);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                exitLayout.setBackgroundResource(R.drawable.generate_link);
                cancelLayout.setBackgroundResource(R.drawable.generate_link);
                exitLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // after the minimum play time, reward the user and then the referrer before closing
                        if (canExit) {
                            // Cleared before any database work so a second tap cannot start the
                            // reward chain twice.
                            canExit = false;
                            if (FirebaseAuth.getInstance().currentUser != null) {
                                // First step: add 10 to the signed-in user's coins in a
                                // transaction, so concurrent writers do not lose updates.
                                FirebaseDatabase.getInstance().getReference("User").child(((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid).child("coins")
                                        .runTransaction(new Transaction.Handler() {

                                            @Override
                                            public Transaction.Result doTransaction(MutableData mutableData) {
                                                // A missing node reads as null and counts as 0, so
                                                // an empty balance becomes 10 and 25 becomes 35.
                                                Integer balance = mutableData.getValue(int.class);
                                                if (balance == null) balance = 0;
                                                balance += 10;

                                                // Set value and report transaction success
                                                mutableData.setValue(balance);
                                                return new Transaction.Result(true, mutableData.getNode(), null);
                                            }

                                            @Override
                                            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot snapshot) {
                                                // If the coins write did not commit, the chain stops
                                                // here and the activity stays open.
                                                if (!committed) return;
                                                // lifeTimeEarning is raised by the same 10, only
                                                // after coins committed.
                                                FirebaseDatabase.getInstance().getReference("User").child(((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid).child("lifeTimeEarning")
                                                        .runTransaction(new Transaction.Handler() {

                                                            @Override
                                                            public Transaction.Result doTransaction(MutableData mutableData) {
                                                                Integer balance = mutableData.getValue(int.class);
                                                                if (balance == null) balance = 0;
                                                                balance += 10;

                                                                // Set value and report transaction success
                                                                mutableData.setValue(balance);
                                                                return new Transaction.Result(true, mutableData.getNode(), null);
                                                            }

                                                            @Override
                                                            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot snapshot) {
                                                                // Plays the coin sound whether or not
                                                                // lifeTimeEarning committed, then moves on to the
                                                                // referrer.
                                                                coinSound.start();
                                                                // referredBy is non-null here because it is set
                                                                // whenever referred is read as true.
                                                                if (referred) {
                                                                    FirebaseDatabase.getInstance().getReference("User").child(referredBy).child("coins")
                                                                            .runTransaction(new Transaction.Handler() {

                                                                                @Override
                                                                                public Transaction.Result doTransaction(MutableData mutableData) {
                                                                                    Integer balance = mutableData.getValue(int.class);
                                                                                    if (balance == null) balance = 0;
                                                                                    // The referrer earns 1 coin for each rewarded exit;
                                                                                    // for example, 4 becomes 5.
                                                                                    balance += 1;

                                                                                    // Set value and report transaction success
                                                                                    mutableData.setValue(balance);
                                                                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                                                                }

                                                                                @Override
                                                                                public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot snapshot) {
                                                                                    // If the referrer's coins did not commit, the chain
                                                                                    // stops and the activity stays open.
                                                                                    if (!committed) return;
                                                                                    FirebaseDatabase.getInstance().getReference("User").child(referredBy).child("lifeTimeEarning")
                                                                                            .runTransaction(new Transaction.Handler() {

                                                                                                @Override
                                                                                                public Transaction.Result doTransaction(MutableData mutableData) {
                                                                                                    Integer balance = mutableData.getValue(int.class);
                                                                                                    if (balance == null) balance = 0;
                                                                                                    balance += 1;

                                                                                                    // Set value and report transaction success
                                                                                                    mutableData.setValue(balance);
                                                                                                    return new Transaction.Result(true, mutableData.getNode(), null);
                                                                                                }

                                                                                                @Override
                                                                                                public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot snapshot) {
                                                                                                    // The activity closes once the referrer's
                                                                                                    // lifeTimeEarning transaction completes, committed
                                                                                                    // or not.
                                                                                                    finish();
                                                                                                }
                                                                                            });


                                                                                }
                                                                            });
                                                                } else {
                                                                    // Without a referrer, the activity closes right
                                                                    // after the user's own rewards.
                                                                    finish();
                                                                }

                                                            }
                                                        });
                                            }
                                        });

                            } else {
                                // No signed-in user: close without any reward.
                                finish();

                            }
                        } else {
                            // Before the 60-second timer ends: close without any reward.
                            finish();
                        }
                    }
                });
                cancelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only dismisses the dialog; the game keeps running and canExit is
                        // untouched.
                        exitDialog.dismiss();
                    }
                });
            }
        }, 1200);
        // Shown immediately, while the delayed runnable above enables the buttons 1200 ms later.
        this.exitDialog.show();
    }

    /**
     * Static entry used by the close button; same path as back.
     */
    public static void requestExit(Dart activity) {
        activity.showExitDialog();
    }
}
