/*
 * Wraps a context and, on API 26 and later, creates the default-importance notification channel in
 * its constructor, keeping the NotificationManager in manager.
 */
package app.earn.core.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

// Context for the picture notifications: makes sure channel "com.mjs.smartearn" exists (API 26+).
public class NotificationContextWrapper extends ContextWrapper {
    /**
     * Stays null below API 26, because it is only set inside the version check.
     */
    public NotificationManager manager;

    public NotificationContextWrapper(Context base) {
        super(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose ID already exists does not add a second one, so each new
            // wrapper leaves a single channel.
            manager.createNotificationChannel(new NotificationChannel("com.mjs.smartearn", "Notification", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
