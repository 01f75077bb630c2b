/*
 * Starts a system download when the user confirms a dialog. It builds a DownloadManager request
 * for the stored URL, sends the WebView's cookies and the stored user agent with it so the server
 * sees the same session, and saves the file under the public Downloads folder with the stored file
 * name.
 */
package app.earn;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.galmenia.smartearn.GameWebview;

public class DownloadClickListener implements DialogInterface.OnClickListener {
    public final GameWebview webview;
    public final String url;
    public final String userAgent;
    public final String fileName;

    public DownloadClickListener(GameWebview webview, String url, String userAgent, String fileName) {
        this.webview = webview;
        this.url = url;
        this.userAgent = userAgent;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.url));
        // Cookies are looked up in the shared CookieManager for this exact URL.
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(this.url));
        // VISIBILITY_VISIBLE_NOTIFY_COMPLETED keeps the notification shown while downloading and
        // after it finishes.
        configureDownload(request, "User-Agent", this.userAgent, DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadMgr = (DownloadManager) this.webview.getSystemService(Context.DOWNLOAD_SERVICE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.fileName);
        // getSystemService can return null, and then the request is not enqueued.
        if (downloadMgr != null) {
            downloadMgr.enqueue(request);
        }
    }

    // Adds a request header and sets how the download notification is shown
    private static void configureDownload(DownloadManager.Request request, String header, String value, int visibility) {
        request.addRequestHeader(header, value);
        request.setNotificationVisibility(visibility);
    }
}
