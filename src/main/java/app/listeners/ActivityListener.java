/*
 * A callback that hands an Activity to whichever class implements it.
 */
package app.listeners;

import android.app.Activity;

public interface ActivityListener {

    void onActivity(Activity activity);
}
