/*
 * Opens the URI in GameWebview, passing the address as the string extra "url" and the fixed title
 * "Gamezop" as the extra "title", started from the calling activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.browser.CustomTabHelper;

import com.galmenia.smartearn.GameWebview;

// Without a Custom Tabs browser the Gamezop games open in the app's own game web view.
public class GamezopFallback implements CustomTabHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, GameWebview.class);
        intent.putExtra("url", uri.toString());
        intent.putExtra("title", "Gamezop");
        activity.startActivity(intent);
    }
}
