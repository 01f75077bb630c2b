/*
 * A GameWebview screen that supplies its own click listeners for the download and cancel dialog
 * buttons.
 */
package com.galmenia.smartearn.Activities;

import android.content.DialogInterface;

import app.dialog.JustDialCancelListener;
import app.dialog.JustDialDownloadListener;
import com.galmenia.smartearn.GameWebview;

public class JustDial extends GameWebview {
    /**
     * Each call builds a fresh listener holding this activity and the download's url, user agent
     * and file name.
     */
    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new JustDialDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new JustDialCancelListener(this);
    }
}
