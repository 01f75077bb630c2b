/*
 * A Runnable that takes the picture address from the push message's data map and passes it to the
 * handling's pictureTarget, which posts the notification.
 */
package app.earn.core.notification;


import com.squareup.picasso.Picasso;

import com.galmenia.smartearn.HandlingNotification.NotificationHandling;
import com.google.firebase.messaging.RemoteMessage;

// Loads the message's picture (data key "image"); the handling's picture target then shows the notification,
// at once and without a picture when the message has none.
public class MessagePoster implements Runnable {
    public final NotificationHandling handling;
    public final RemoteMessage message;

    public MessagePoster(NotificationHandling handling, RemoteMessage message) {
        this.handling = handling;
        this.message = message;
    }

    @Override
    public void run() {
        String picture = message.getData().get("image");
        if (picture == null) {
            // With no picture, the target is called directly with a null bitmap and a null load
            // source, so the notification goes through the same path as after a load.
            handling.pictureTarget.onBitmapLoaded(null, null);
        } else {
            // Picasso loads asynchronously and reports to the target once the picture arrives or
            // fails.
            Picasso.get().load(picture).into(handling.pictureTarget);
        }
    }
}
