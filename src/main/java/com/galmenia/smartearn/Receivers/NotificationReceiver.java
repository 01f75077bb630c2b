/*
 * On each broadcast it posts a notification with a title and a body drawn at random from two fixed
 * lists, plays a bundled sound, and makes a tap open the NotificationFallback screen. On API 26
 * and up it first makes sure the "com.mjs.smartearn" channel exists, then builds the notification
 * with NotificationCompat and posts it under a random id. The incoming intent is never read, so
 * the random draws are the only thing that changes from one broadcast to the next.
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

import com.galmenia.smartearn.Earnings.NotificationFallback;
import com.mjs.smartearn.R;

import java.util.ArrayList;
import java.util.Random;

public class NotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        // Both lists are rebuilt on every broadcast. Entries can be added or removed freely
        // because each draw uses size().
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("Play & Win Coins Daily.");
        titleList.add("Play Quiz & Win upto 50,000 Coins.");
        titleList.add("Quiz for 15,000 coins Calling You!");
        titleList.add("Pool Prize is 50,000 Coins.");
        titleList.add("Tap Here & Grab Your Share of 15,000 Coins Now.");
        titleList.add("Aaj Math Quiz Khela Kya?");
        titleList.add("Who was the first president of India?");
        titleList.add("Time to Win Now!");
        titleList.add("Innings for 50,000 Coins.");
        titleList.add("Prize Pool : 50,000 Coins! No Install Required.");
        titleList.add("Jeeto 10,000 Coins.");
        titleList.add("Tech Quiz For 50,000 Coins Open.");
        titleList.add("Mega Quiz for 5,00,000 Coins Live.");
        titleList.add("Mega Quiz for 5,00,000 Coins Open.");
        titleList.add("Jeeto 10,000 Coins Abhi!");

        // nextInt(size) gives an index from 0 to size-1, here 0 to 14 for the 15 titles. A draw of
        // 3, for example, picks "Pool Prize is 50,000 Coins.".
        String randomTitle = titleList.get(new Random().nextInt(titleList.size()));

        ArrayList<String> bodyList = new ArrayList<>();
        bodyList.add("Come Play Cricket Contests running for 50,000 Coins daily.");
        bodyList.add("No Install Required. Play Now.");
        bodyList.add("Play Qureka G.K. Quiz to Win Now!");
        bodyList.add("Sharpen Your Cricket Knowledge & Win Now.");
        bodyList.add("Play G.K Quiz, increase your knowledge & win.");
        bodyList.add("Play & Win Coins Now.");
        bodyList.add("Play History Quiz & Win Coins Now.");
        bodyList.add("Play Bollywood Quiz & Win Coins Daily.");
        bodyList.add("IPL Quiz Khelo Aur Jeeto Coins. No Insatll Required.");
        bodyList.add("Play IPL Contest! Khelo Aur Jeeto.");
        bodyList.add("Share your Math Knowledge & Win Now.");
        bodyList.add("Test your Tech Skill & Win Now.");
        bodyList.add("Play Now & Win Some Coins. No Install Required.");
        bodyList.add("Your Chance of Winning is Here! Play Now.");
        bodyList.add("Play G.K, Math & Other Quizzes & Win Now.");

        // The body is drawn separately with its own Random, so any of the 15 bodies can pair with
        // any of the 15 titles, giving 225 combinations in all.
        String randomBody = bodyList.get(new Random().nextInt(bodyList.size()));

        // The raw sound plays at once through MediaPlayer, apart from any sound the notification
        // itself makes.
        MediaPlayer sound = MediaPlayer.create(context, R.raw.cc);
        sound.start();

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent tapIntent = new Intent(context, NotificationFallback.class);
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 100 with FLAG_UPDATE_CURRENT keeps an existing PendingIntent for the same
        // NotificationFallback intent and updates its extras.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 100, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from API 26. Re-creating an existing channel id updates only its
        // name and description, so the lights, vibration and importance below apply only the first
        // time.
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
        // only matter on older devices.
        notification.setDefaults(Notification.DEFAULT_ALL);

        notification.notification.when = System.currentTimeMillis();

        notification.color = ContextCompat.getColor(context, R.color.colorPrimaryDark);

        notification.notification.icon = R.mipmap.logos;

        notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logos));

        // The title and body drawn above are the only content that varies from one broadcast to
        // the next.
        notification.setContentTitle(randomTitle);

        notification.setContentText(randomBody);

        // The full content is shown on the lock screen.
        notification.visibility = Notification.VISIBILITY_PUBLIC;

        // Pre-O pattern: wait 500 ms, then vibrate for 1000 ms.
        notification.notification.vibrate = new long[]{500, 1000};

        notification.contentIntent = pendingNotificationIntent;

        notification.setSound(alarmSound);

        notification.setTicker("Info");

        // A random id for each broadcast keeps earlier notifications with different texts visible
        // side by side, unless the same id is drawn twice.
        mNotificationManager.notify(new Random().nextInt(), notification.build());


    }
}
