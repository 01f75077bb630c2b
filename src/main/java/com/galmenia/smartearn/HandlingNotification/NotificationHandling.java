package com.galmenia.smartearn.HandlingNotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.constants.AppKeys;
import app.earn.core.notification.MessagePoster;
import app.earn.core.notification.NotificationContextWrapper;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mjs.smartearn.R;

/**
 * Receives push messages. The picture notifications built here read their text and link from
 * AppKeys statics rather than from parameters.
 */
public class NotificationHandling extends FirebaseMessagingService {

    // Shows the loaded picture as a big-picture notification
    public Target pictureTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // Notification.Builder with a channel id exists only from API 26, so older devices
            // take the compat path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showBigPictureNotification(NotificationHandling.this, bitmap);
            } else {
                showCompatBigPictureNotification(NotificationHandling.this, bitmap);
            }

        }

        // This callback and the next are empty, so neither posts any notification.
        @Override
        public void onPrepareLoad(Drawable drawable) {

        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }
    };

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            // These statics are set before the post below because the show methods read them
            // instead of the message itself.
            AppKeys.messageBody = remoteMessage.getNotification().body;
            AppKeys.messageTitle = remoteMessage.getNotification().title;
            AppKeys.messageLink = remoteMessage.getData().get("link");

            if (remoteMessage.getData() != null) {
                // Runs on the main looper's thread, after this method has returned.
                new Handler(Looper.getMainLooper()).post(new MessagePoster(this, remoteMessage));
            }
        }
    }

    /**
     * Pre-API 26 path. It posts with id 0, so each new picture notification replaces the previous
     * one.
     */
    public static void showCompatBigPictureNotification(NotificationHandling handling, Bitmap bitmap) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigContentTitle = NotificationCompat.Builder.limitCharSequenceLength(AppKeys.messageBody);
        bigPictureStyle.summaryTextSet = true;
        bigPictureStyle.picture = bitmap;

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The message's "link" value becomes the ACTION_VIEW tap target.
        intent.setData(Uri.parse(AppKeys.messageLink));

        PendingIntent pendingIntent = PendingIntent.getActivity(handling.getApplicationContext(), 0, intent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(handling.getApplicationContext(), null);
        notificationBuilder.notification.icon = R.mipmap.logos;
        notificationBuilder.setContentTitle(AppKeys.messageTitle);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.contentIntent = pendingIntent;
        notificationBuilder.setStyle(bigPictureStyle);

        NotificationManager notificationManager = (NotificationManager) handling.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

    }

    /**
     * API 26+ path. It posts to channel "com.mjs.smartearn", which NotificationContextWrapper
     * creates. Id 0 replaces the previous one.
     */
    public static void showBigPictureNotification(NotificationHandling handling, Bitmap bitmap) {
        NotificationContextWrapper mNotificationContextWrapper = new NotificationContextWrapper(handling.getApplicationContext());
        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle()
                .bigPicture(bitmap);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(AppKeys.messageLink));

        PendingIntent pendingIntent = PendingIntent.getActivity(mNotificationContextWrapper.getApplicationContext(), 0, intent, 0);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification.Builder notificationBuilder = new Notification.Builder(mNotificationContextWrapper.getApplicationContext(), "com.mjs.smartearn")
                .setSmallIcon(R.mipmap.logos)
                .setContentTitle(AppKeys.messageTitle)
                .setContentText(AppKeys.messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(bigPictureStyle);
        // Fetches the manager only when the wrapper has none yet.
        if (mNotificationContextWrapper.manager == null) {
            mNotificationContextWrapper.manager = (NotificationManager) mNotificationContextWrapper.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        mNotificationContextWrapper.manager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
