/*
 * Looks up installed services that answer the Custom Tabs service action and pins the tab intent
 * to the first one found. Each caller passes its own CustomTabFallback, which decides where the
 * page goes when no provider is installed.
 */
package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;
import androidx.browser.customtabs.CustomTabsIntent;

// Opens a page in a Custom Tab when a browser that provides them is installed, else hands it to the fallback.
public class CustomTabHelper {

    /**
     * Lets each caller choose where a page goes without Custom Tabs, as BrowserFallback and
     * GamezopFallback do.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        List<ResolveInfo> providers = activity.getPackageManager()
                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        if (providers.isEmpty()) {
            fallback.openUri(activity, uri);
        } else {
            // Setting the package makes launchUrl open in that provider rather than letting
            // Android choose; with several providers, the first one in the package manager's list
            // is used.
            customTabsIntent.intent.setPackage(providers.get(0).serviceInfo.packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }
}
