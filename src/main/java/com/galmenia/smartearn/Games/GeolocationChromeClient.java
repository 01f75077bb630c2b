/*
 * Answers the WebView's geolocation prompts with an automatic grant, while keeping
 * Dart.CustomViewChromeClient's handling of fullscreen video, camera permission and the file
 * chooser.
 */
package com.galmenia.smartearn.Games;

import android.graphics.Bitmap;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class GeolocationChromeClient extends Dart.CustomViewChromeClient {

    public GeolocationChromeClient(Dart activity) {
        // Qualified superclass call required because CustomViewChromeClient is an inner class
        // bound to a Dart instance.
        activity.super();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // Grants location to the origin (true) without retaining the choice (false).
        callback.invoke(origin, true, false);
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }


}
