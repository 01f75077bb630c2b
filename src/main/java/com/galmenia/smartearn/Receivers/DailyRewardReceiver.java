/*
 * On each broadcast it plays a bundled sound and posts a "Collect Your Coins." notification, and a
 * tap on it opens the DailyReward screen. On API 26 and up it first makes sure the
 * "com.mjs.smartearn" channel exists, then builds the notification with NotificationCompat and
 * posts it under a random id. Nothing from the incoming intent is read, so every broadcast
 * produces the same notification.
 */
package com.galmenia.smartearn.Receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.galmenia.smartearn.Earnings.DailyReward;
import com.mjs.smartearn.R;

import java.util.Random;

public class DailyRewardReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The raw sound plays at once through MediaPlayer, apart from any sound the notification
        // itself makes.
        MediaPlayer sound = MediaPlayer.create(context, R.raw.cc);
        sound.start();


        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent tapIntent = new Intent(context, DailyReward.class);
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 100 with FLAG_UPDATE_CURRENT keeps an existing PendingIntent for the same
        // DailyReward intent and updates its extras, so repeated notifications share one.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 100, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from API 26. Creating a channel whose id already exists changes only
        // its name and description, so the lights, vibration and importance set below take effect
        // only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel("com.mjs.smartearn", "Notification", NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.setDescription("Smartearn");

            mChannel.enableLights(true);

            mChannel.enableVibration(true);

            mChannel.setLightColor(Color.BLUE);

            // Channel pattern: vibrate at once for 1000 ms, pause for 500 ms, then vibrate for
            // 1000 ms.
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

            mChannel.enableLights(true);

            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "com.mjs.smartearn");

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        notification.setAutoCancel(true);

        // From API 26, sound, vibration and lights follow the channel, so these builder settings
        // matter only on older devices.
        notification.setDefaults(Notification.DEFAULT_ALL);

        notification.notification.when = System.currentTimeMillis();

        notification.color = ContextCompat.getColor(context, R.color.colorPrimaryDark);

        notification.notification.icon = R.mipmap.logos;

        notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logos));

        notification.setContentTitle("Collect Your Coins.");

        notification.setContentText("You have Pending Rewards! Collect Now.");

        // The full content is shown on the lock screen.
        notification.visibility = Notification.VISIBILITY_PUBLIC;

        // Pre-O pattern: wait 500 ms, then vibrate for 1000 ms.
        notification.notification.vibrate = new long[]{500, 1000};

        notification.contentIntent = pendingNotificationIntent;

        notification.setSound(alarmSound);

        notification.setTicker("Info");

        // A fresh random id for each broadcast keeps earlier notifications instead of replacing
        // them. Two equal draws, though unlikely, would replace the older one.
        mNotificationManager.notify(new Random().nextInt(), notification.build());
    }

}
