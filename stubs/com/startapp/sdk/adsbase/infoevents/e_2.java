// Stand-in for StartApp's error reporter (obfuscated): the error is written to the log instead of being sent.
package com.startapp.sdk.adsbase.infoevents;

import android.content.Context;
import android.util.Log;

public class e_2 {

    private final Throwable error;

    public e_2(Throwable error) {
        this.error = error;
    }

    public void a(Context context) {
        Log.w("StartApp", "error report", error);
    }
}
