/*
 * Feeds built RemoteMessages straight to the app's messaging service and reads back what
 * NotificationManager posts. A local HTTP server serves a 9x4 PNG, so the picture is fetched over
 * a real socket. The test polls until notification 0 appears, then checks its channel, title,
 * text, picture width and the VIEW intent a tap fires. Two more messages show that a message
 * without a picture replaces notification 0, and that a data-only message leaves it as it was.
 */
package com.galmenia.smartearn;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.galmenia.smartearn.HandlingNotification.NotificationHandling;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push messages delivered to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void messagePostsItsTitleBodyAndPictureOnTheAppChannelAndATapOpensItsLink() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // Only the width, 9, is checked later, to prove the served image is the one that reached
        // the notification.
        ImageIO.write(new BufferedImage(9, 4, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The declared length is the exact byte count, so the client reads the whole PNG before
        // the exchange closes.
        server.createContext("/offer.png", exchange -> {
            exchange.sendResponseHeaders(200, picture.size());
            exchange.getResponseBody().write(picture.toByteArray());
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The service the manifest declares for delivered messages, as the messaging library finds it
        ResolveInfo declared = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Fails if the manifest routes the MESSAGING_EVENT action to any service other than
        // NotificationHandling, since delivered messages would then never reach it.
        assertEquals(NotificationHandling.class.getName(), declared.serviceInfo.name);
        FirebaseMessagingService service = Robolectric.buildService(NotificationHandling.class).create().get();
        try {
            service.onMessageReceived(message("Double coins", "Spin twice today", "https://example.com/spin", base + "offer.png"));
            Notification shown = null;
            // The post may wait for the picture download, so the loop drains the main looper every
            // 10 ms, up to 500 times (about 5 s), until notification id 0 exists. The assignment
            // inside the condition leaves the last lookup in shown.
            for (int i = 0; i < 500 && (shown = shadowOf(notifications).getNotification(0)) == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The notification channel is created under the id com.mjs.smartearn.
            assertNotNull(notifications.getNotificationChannel("com.mjs.smartearn"));
            assertPosted(shown, "Double coins", "Spin twice today", "https://example.com/spin");
            assertEquals(9, ((Bitmap) shown.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());

            // A message without a picture is posted at once, in the place of the last one
            service.onMessageReceived(message("New games", "Play now", "https://example.com/games", null));
            // A single drain of the main looper is enough here, because there is no picture to
            // fetch.
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(notifications).getNotification(0);
            assertPosted(shown, "New games", "Play now", "https://example.com/games");
            assertNull(shown.extras.getParcelable(Notification.EXTRA_PICTURE));
            // A size of 1 shows the second post reused id 0 rather than adding a notification.
            assertEquals(1, shadowOf(notifications).size());

            // A data-only message, with no notification part, posts nothing
            service.onMessageReceived(message(null, null, "https://example.com/data", null));
            shadowOf(Looper.getMainLooper()).idle();
            // The previous notification is still there unchanged, so the message with a null title
            // and body posted nothing.
            assertPosted(shadowOf(notifications).getNotification(0), "New games", "Play now", "https://example.com/games");
        } finally {
            server.stop(0);
        }
    }

    /** A message as it arrives: its notification's title and body, and its data. */
    private static RemoteMessage message(String title, String body, String link, String image) {
        // The title and body go under gcm.notification keys, while link and image go in as plain
        // data keys.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", title);
        bundle.putString("gcm.notification.body", body);
        bundle.putString("link", link);
        // The image key is left out entirely when the address is null, so the message carries no
        // picture address at all.
        if (image != null) {
            bundle.putString("image", image);
        }
        return new RemoteMessage(bundle);
    }

    /**
     * Every post must be on the app channel, and its content intent, read back through the
     * PendingIntent shadow, must be an ACTION_VIEW of the message's link.
     */
    private static void assertPosted(Notification shown, String title, String text, String link) {
        assertEquals("com.mjs.smartearn", shown.getChannelId());
        assertEquals(title, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(text, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(link, tap.getDataString());
    }
}
