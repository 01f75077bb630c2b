/*
 * Starts an ACTION_VIEW intent for the URI from the given activity, so Android's usual app choice
 * decides which app opens the page.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.browser.CustomTabHelper;

// Without a Custom Tabs browser the page opens in whatever app views it.
public class BrowserFallback implements CustomTabHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
