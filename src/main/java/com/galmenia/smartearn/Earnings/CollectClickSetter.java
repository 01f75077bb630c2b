/*
 * Turns the collect button on the WatchVideo screen into a working reward button, both one second
 * after the activity is created and each time its countdown finishes. When the network is
 * connected, a click arms a daily repeating broadcast alarm and restarts the 24-hour countdown. It
 * also tries to show a rewarded Unity ad and runs a Firebase transaction on the user's coins.
 * Without a connection, the click shows the no-connection dialog instead. It reads and writes
 * fields on the WatchVideo instance, so it relies on onCreate having set them.
 */
package com.galmenia.smartearn.Earnings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.rewards.WatchVideoReward;

import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Receivers.WatchVideoReceiver;
import com.mjs.smartearn.R;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;

public class CollectClickSetter implements Runnable {

    /**
     * The activity whose views, connectivity manager, placement id and user id the click handler
     * uses.
     */
    public final WatchVideo watchVideo;

    public CollectClickSetter(WatchVideo watchVideo) {
        this.watchVideo = watchVideo;
    }

    @Override
    public void run() {
        watchVideo.collectLayout.setBackgroundResource(R.drawable.earnd);
        watchVideo.collectLayout.setOnClickListener((View v) -> {

            // A null active network means there is no connection at all, so only a connected
            // active network lets the reward go through.
            if (watchVideo.connectivityManager.getActiveNetworkInfo() != null && watchVideo.connectivityManager.getActiveNetworkInfo().isConnected()) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                long now = calendar.getTimeInMillis();

                Intent intent = new Intent(watchVideo.getApplicationContext(), WatchVideoReceiver.class);
                // Request code 100 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every
                // click, so setRepeating replaces the earlier alarm rather than adding a second
                // one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(watchVideo.getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                AlarmManager alarmManager = (AlarmManager) watchVideo.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                // The alarm first fires one day after the click, then every INTERVAL_DAY after
                // that, using wall-clock time and waking the device.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, now + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);

                // 86400000 ms is 24 hours. startCountdown turns this into endTime, and its first
                // tick switches the button to "Collected" with a click listener that does nothing.
                watchVideo.timeLeft = 86400000;
                watchVideo.startCountdown();

                // The ad is shown only if isReady reports true straight after the load request;
                // otherwise the click goes on to the reward without an ad.
                UnityAds.load(watchVideo.rewardedPlacementId);
                if (UnityAds.isReady(watchVideo.rewardedPlacementId))
                    UnityAds.show(watchVideo, watchVideo.rewardedPlacementId);

                // A transaction on User/<uid>/coins lets Firebase retry the update if the value
                // changes concurrently; the new coin value is computed by the WatchVideoReward
                // handler.
                FirebaseDatabase.getInstance().getReference("User").child(watchVideo.currentUserId).child("coins").runTransaction(new WatchVideoReward(this));
            }
            else watchVideo.noConnectionDialog.show();
        });
    }
}
