/*
 * Sets up a full-screen WebView with JavaScript and DOM storage enabled, plus a close button and a
 * reload button. The WebViewClient keeps web links inside, sends other schemes to outside apps,
 * and on a load error shows a dialog that restarts the app at MainActivity. A DownloadListener
 * checks the storage permission and then asks for confirmation, with the buttons coming from the
 * overridable downloadListener and cancelListener.
 */
package com.galmenia.smartearn;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.earn.CancelClickListener;
import app.earn.DownloadClickListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mjs.smartearn.R;

// Web screen of the partner pages (Activities.*) and of the game catalogue's games: the page comes from the
// "url" extra, or else from the last child of Url/<class simple name>; downloads are confirmed in a dialog.
public class GameWebview extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.webview);

        this.webView = this.findViewById(R.id.webView);
        final ProgressBar progressBar = this.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        TextView title = this.findViewById(R.id.titles);
        title.setText(getIntent().getStringExtra("title"));

        this.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        // Wide viewport plus overview mode loads pages zoomed out to fit the screen width.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient() {
            // Hides the spinner as soon as the new page's first content is about to be drawn.
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                progressBar.setVisibility(View.GONE);
            }

            // Loading about:blank replaces the browser error page before the dialog appears.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                view.stopLoading();
                view.loadUrl("about:blank");
                AlertDialog.Builder dialog = new AlertDialog.Builder(GameWebview.this);
                dialog.params.title = "No network connection";
                dialog.params.message = "Enable mobile data connection to access this...";
                dialog.params.positiveButtonText = "Ok";
                dialog.params.positiveButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        Intent intent = new Intent(GameWebview.this, MainActivity.class);
                        // CLEAR_TASK with NEW_TASK empties the back stack, so MainActivity starts
                        // as the only screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                };
                dialog.create().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself. Any other
                // scheme is offered to an outside app with ACTION_VIEW.
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ex) {
                    Log.e("GameWebview", ex.toString());
                }
                // Returns true even when no app could open the link, so the WebView never tries to
                // load that scheme.
                return true;
            }
        });
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Without storage permission on Android 6 or later, it requests the permission and
                // returns with no dialog. Once the permission is granted, the next download click
                // reaches the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    return;
                }
                // The name is guessed from the URL, the Content-Disposition header and the MIME
                // type.
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                AlertDialog.Builder dialog = new AlertDialog.Builder(GameWebview.this);
                dialog.params.title = "Download";
                dialog.params.message = "Do you want to download" + fileName;
                dialog.params.positiveButtonText = "Yes";
                dialog.params.positiveButtonListener = downloadListener(url, userAgent, fileName);
                dialog.params.negativeButtonText = "Cancel";
                dialog.params.negativeButtonListener = cancelListener();
                dialog.create().show();
            }
        });

        // An explicit "url" extra wins, and no database lookup is made in that case.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            this.webView.loadUrl(url);
            return;
        }
        // The node is named after the runtime class, so each subclass reads its own Url child. The
        // listener stays attached, so a change to that node loads the new page.
        FirebaseDatabase.getInstance().getReference("Url").child(getClass().getSimpleName()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String pageUrl = null;
                // Every child overwrites pageUrl, so only the last child iterated counts. If that
                // child's value is null, nothing loads, even when earlier children held a URL.
                for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                    pageUrl = childSnapshot.getValue(String.class);
                }
                if (pageUrl != null) {
                    webView.loadUrl(pageUrl);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    // The download dialog's buttons; partner pages with their own app.dialog listeners override these.
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new DownloadClickListener(this, url, userAgent, fileName);
    }

    public DialogInterface.OnClickListener cancelListener() {
        return new CancelClickListener(this);
    }
}
