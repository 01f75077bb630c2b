/*
 * Makes the collect button of OpenReward live. It is run once from onCreate and again each time
 * the countdown finishes. A tap while online schedules an hourly broadcast alarm, restarts the
 * one-hour countdown (which disables the button), tries to show a rewarded ad, and runs an
 * OpenRewardTask transaction on the user's coins. A tap while offline only shows the no-network
 * dialog.
 */
package com.galmenia.smartearn.Earnings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.rewards.OpenRewardTask;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Receivers.OpenRewardReceiver;
import com.mjs.smartearn.R;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;

public class OpenRewardSetup implements Runnable {

    /**
     * The activity whose public fields are read and written here. The runnable depends on
     * collectLayout, connectivityManager, userId and the dialogs already being set up.
     */
    public final OpenReward reward;

    public OpenRewardSetup(OpenReward context) {
        reward = context;
    }

    @Override
    public void run() {
        reward.collectLayout.setBackgroundResource(R.drawable.earnd);
        reward.collectLayout.setOnClickListener(v -> {
            if (reward.connectivityManager.getActiveNetworkInfo() != null && reward.connectivityManager.getActiveNetworkInfo().isConnected()) {

                // currentTiming is simply the current time in milliseconds, used as the base for
                // the first alarm.
                Calendar updateTime = Calendar.getInstance();
                updateTime.setTimeInMillis(System.currentTimeMillis());
                long currentTiming = updateTime.getTimeInMillis();

                Intent notificationIntent = new Intent(reward.getApplicationContext(), OpenRewardReceiver.class);
                // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so repeated
                // collects replace the existing repeating alarm rather than adding more.
                PendingIntent broadcast = PendingIntent.getBroadcast(reward.getApplicationContext(), 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarm = (AlarmManager)reward.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                // The first broadcast fires one hour from now and then repeats hourly, matching
                // the countdown length.
                alarm.setRepeating(AlarmManager.RTC_WAKEUP, (currentTiming + AlarmManager.INTERVAL_HOUR), AlarmManager.INTERVAL_HOUR, broadcast);

                // The countdown is restarted before the transaction, so the button is disabled at
                // once and a second tap cannot start another collect.
                reward.timeLeft = 3600000;
                reward.startCountdown();

                UnityAds.load("rewardedVideo");
                if (UnityAds.isReady("rewardedVideo")){
                    UnityAds.show(reward,"rewardedVideo");
                }
                // The coin change runs as a database transaction on User/<userId>/coins.
                FirebaseDatabase.getInstance().getReference("User").child(reward.userId).child("coins").runTransaction(new OpenRewardTask(this));

            } else {
                reward.noNetworkDialog.show();
            }
        });
    }
}
