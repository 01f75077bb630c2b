/*
 * A GameWebview screen that supplies its own click listeners for the download and cancel dialog
 * buttons.
 */
package com.galmenia.smartearn.Activities;

import android.content.DialogInterface;

import app.dialog.TataCliqCancelListener;
import app.dialog.TataCliqDownloadListener;
import com.galmenia.smartearn.GameWebview;

public class TataCliq extends GameWebview {
    /**
     * Each call builds a fresh listener holding this activity and the download's url, user agent
     * and file name.
     */
    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new TataCliqDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new TataCliqCancelListener(this);
    }
}
