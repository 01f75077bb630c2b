/*
 * A GameWebview screen that supplies its own click listeners for the download and cancel dialog
 * buttons.
 */
package com.galmenia.smartearn.Activities;

import android.content.DialogInterface;

import app.dialog.AajTakCancelListener;
import app.dialog.AajTakDownloadListener;
import com.galmenia.smartearn.GameWebview;

public class AajTak extends GameWebview {
    /**
     * Each call builds a fresh listener holding this activity and the download's url, user agent
     * and file name.
     */
    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new AajTakDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new AajTakCancelListener(this);
    }
}
