/*
 * A GameWebview screen that overrides only the download button's listener, so cancel keeps the
 * parent's behaviour.
 */
package com.galmenia.smartearn.Activities;

import android.content.DialogInterface;

import app.dialog.CloviaDownloadListener;
import com.galmenia.smartearn.GameWebview;

public class Clovia extends GameWebview {
    /**
     * Each call wraps this activity with the download's url, user agent and file name.
     */
    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new CloviaDownloadListener(this, url, userAgent, fileName);
    }
}
