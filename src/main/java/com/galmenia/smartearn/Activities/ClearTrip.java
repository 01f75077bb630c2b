/*
 * A GameWebview screen that swaps in its own listener classes for the download and cancel dialog
 * buttons.
 */
package com.galmenia.smartearn.Activities;

import android.content.DialogInterface;

import app.dialog.ClearTripCancelListener;
import app.dialog.ClearTripDownloadListener;
import com.galmenia.smartearn.GameWebview;

public class ClearTrip extends GameWebview {
    /**
     * A new listener is built per call and given this activity plus the download's url, user agent
     * and file name.
     */
    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new ClearTripDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new ClearTripCancelListener(this);
    }
}
