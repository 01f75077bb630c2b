package com.galmenia.smartearn.Receivers;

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

/**
 * Posts a promotional notification with a random title and body that opens NotificationFallback on
 * tap.
 */
public class NotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        // Rebuilt on every broadcast. Title and body are drawn independently, so 15 × 15 = 225
        // pairings are possible.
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

        // nextInt(size) yields 0 to size-1, so every index is valid. An empty list would make it
        // throw IllegalArgumentException.
        String randomTitle = (String) titleList.get(new Random().nextInt(titleList.size()));

        ArrayList<String> musicList = new ArrayList<>();
        musicList.add("Come Play Cricket Contests running for 50,000 Coins daily.");
        musicList.add("No Install Required. Play Now.");
        musicList.add("Play Qureka G.K. Quiz to Win Now!");
        musicList.add("Sharpen Your Cricket Knowledge & Win Now.");
        musicList.add("Play G.K Quiz, increase your knowledge & win.");
        musicList.add("Play & Win Coins Now.");
        musicList.add("Play History Quiz & Win Coins Now.");
        musicList.add("Play Bollywood Quiz & Win Coins Daily.");
        musicList.add("IPL Quiz Khelo Aur Jeeto Coins. No Insatll Required.");
        musicList.add("Play IPL Contest! Khelo Aur Jeeto.");
        musicList.add("Share your Math Knowledge & Win Now.");
        musicList.add("Test your Tech Skill & Win Now.");
        musicList.add("Play Now & Win Some Coins. No Install Required.");
        musicList.add("Your Chance of Winning is Here! Play Now.");
        musicList.add("Play G.K, Math & Other Quizzes & Win Now.");

        // A separate draw, unrelated to the title choice. The same rule on list size applies.
        String randomMusic = (String) musicList.get(new Random().nextInt(musicList.size()));

        MediaPlayer mm = MediaPlayer.create(context, R.raw.cc);
        mm.start();

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent1 = new Intent(context, NotificationFallback.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // All receivers share request code 100. The NotificationFallback target keeps this pending
        // intent apart, and FLAG_UPDATE_CURRENT updates an existing match.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 100, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel("com.mjs.smartearn", "Notification", NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.setDescription("Smartearn");

            mChannel.enableLights(true);

            mChannel.enableVibration(true);

            mChannel.setLightColor(Color.BLUE);

            // Timings alternate off and on: 0 ms, 1000 ms, 500 ms, 1000 ms, for 2.5 s in total.
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

            mChannel.enableLights(true);

            // When this channel id already exists, only name and description change. Other
            // settings keep their original values.
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "com.mjs.smartearn");

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        notification.setAutoCancel(true);

        notification.setDefaults(android.graphics.Color.WHITE);

        notification.notification.when = System.currentTimeMillis();

        notification.color = ContextCompat.getColor(context, R.color.colorPrimaryDark);

        notification.notification.icon = R.mipmap.logos;

        notification.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logos));

        notification.setContentTitle(randomTitle);

        notification.setContentText(randomMusic);

        notification.visibility = 1;

        notification.notification.vibrate = new long[]{500, 1000};

        notification.contentIntent = pendingNotificationIntent;

        notification.setSound(alarmSound);

        notification.setTicker("Info");

        // Random ids make each broadcast add its own notification instead of overwriting the
        // previous one.
        mNotificationManager.notify(new Random().nextInt(), notification.build());


    }
}
