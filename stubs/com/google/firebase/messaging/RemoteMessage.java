// Stand-in for Firebase Cloud Messaging's RemoteMessage, made from a Bundle of String values as messages arrive:
// "gcm.notification.title" and "gcm.notification.body" make the notification (getNotification(); null without them), every key
// not starting with "gcm." or "google." is a data entry (getData()).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            // Only keys starting with gcm. and google. are left out, while the real getData also
            // leaves out from, message_type and collapse_key.
            if (!key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, bundle.getString(key));
            }
        }
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /** a is the title, b the body. */
    public static class Notification {
        public final String title;
        public final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
