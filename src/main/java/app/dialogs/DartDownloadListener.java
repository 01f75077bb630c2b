/*
 * On a dialog button click, downloads a file through Android's DownloadManager. The request
 * carries the cookies the WebView holds for the URL and the given user agent, so the server sees
 * the same session as the page. The file is saved under the given name in the public Downloads
 * folder, with a notification that stays after completion.
 */
package app.dialogs;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import app.download.AppUtils;
import com.galmenia.smartearn.Games.Dart;

public class DartDownloadListener implements DialogInterface.OnClickListener {
    public final Dart activity;
    public final String url;
    public final String userAgent;
    public final String fileName;

    public DartDownloadListener(Dart activity, String url, String userAgent, String fileName) {
        this.activity = activity;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Reads the cookies the WebView stored for this exact URL, so the download is sent with
        // the page's session.
        String cookie = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("Cookie", cookie);
        AppUtils.configureDownload(request, "User-Agent", userAgent, DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // getSystemService can return null; in that case the request built above is never enqueued
        // and no download starts.
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }
}
