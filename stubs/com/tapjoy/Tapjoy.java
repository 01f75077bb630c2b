// Stand-in for the Tapjoy SDK (static API): connecting succeeds (set connectSucceeds to false for a failed connection)
// and keeps the user id it was given; placements report their content ready and shown.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {

    public static boolean connectSucceeds = true;

    /** The user id of the last connection, from its TJC_OPTION_USER_ID flag. */
    public static String userId;

    // The result arrives on the main looper.
    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        boolean succeeds = connectSucceeds;
        userId = (String) flags.get("TJC_OPTION_USER_ID");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (succeeds) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        });
        return true;
    }

    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}
