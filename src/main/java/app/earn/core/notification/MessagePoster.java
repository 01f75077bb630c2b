package app.earn.core.notification;

import c.k.b.u;

import com.galmenia.smartearn.HandlingNotification.NotificationHandling;
import com.google.firebase.messaging.RemoteMessage;

// Loads the message's picture (data key "image"); the handling's picture target then shows the notification.
public class MessagePoster implements Runnable {
    public final NotificationHandling handling;
    public final RemoteMessage message;

    public MessagePoster(NotificationHandling handling, RemoteMessage message) {
        this.handling = handling;
        this.message = message;
    }

    @Override
    public void run() {
        u.a().a(message.h().get("image")).a(handling.pictureTarget);
    }
}
