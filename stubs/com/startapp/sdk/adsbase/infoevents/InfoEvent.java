// Stand-in for StartApp's error reporter: the error is written to the log instead of being sent.
package com.startapp.sdk.adsbase.infoevents;

import android.content.Context;
import android.util.Log;

public class InfoEvent {

    private final Throwable error;

    public InfoEvent(Throwable error) {
        this.error = error;
    }

    public void send(Context context) {
        Log.w("StartApp", "error report", error);
    }
}
