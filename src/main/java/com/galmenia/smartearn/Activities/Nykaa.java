/*
 * A GameWebview screen overriding only the cancel button's listener; the download listener stays
 * inherited.
 */
package com.galmenia.smartearn.Activities;

import android.content.DialogInterface;

import app.dialog.NykaaCancelListener;
import com.galmenia.smartearn.GameWebview;

public class Nykaa extends GameWebview {
    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new NykaaCancelListener(this);
    }
}
