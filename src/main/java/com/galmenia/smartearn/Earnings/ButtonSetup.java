/*
 * Arms the daily-gift collect button when run. It restyles the activity's collect layout and
 * installs a click handler. With an active network, the handler does four things: schedules a
 * repeating daily broadcast to EverydayGiftReceiver, restarts the activity's one-day countdown,
 * tries to show a rewarded ad, and starts a transaction on the user's coins node using coinsWon.
 * Without a network it only shows the no-internet dialog. It works directly on EveryDayGift's
 * public fields, so those must already be set when run() is called.
 */
package com.galmenia.smartearn.Earnings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.rewards.EveryDayGiftReward;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Receivers.EverydayGiftReceiver;
import com.mjs.smartearn.R;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;

public class ButtonSetup implements Runnable {

    public final EveryDayGift activity;
    public final int coinsWon;

    public ButtonSetup(EveryDayGift activity, int coinsWon) {
        this.activity = activity;
        this.coinsWon = coinsWon;
    }

    @Override
    public void run() {
        activity.collectLayout.setBackgroundResource(R.drawable.earnd);
        activity.collectLayout.setOnClickListener(view -> {
            if (activity.connectivityManager.getActiveNetworkInfo() != null && activity.connectivityManager.getActiveNetworkInfo().isConnected()) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // cTime is simply the current wall-clock time; the first alarm fires one day after
                // the click.
                long cTime = calendar.getTimeInMillis();

                Intent intent = new Intent(activity.getApplicationContext(), EverydayGiftReceiver.class);
                // A fixed request code of 100 with FLAG_UPDATE_CURRENT yields the same
                // PendingIntent on every click, so setRepeating replaces the earlier alarm rather
                // than adding another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(),
                        100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                AlarmManager alarmManager = (AlarmManager) activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        cTime + AlarmManager.INTERVAL_DAY,
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent
                );

                // A full day is 86,400,000 ms. startCountdown turns this into endTime, which
                // matches the first alarm time.
                activity.millisLeft = (24 * 60 * 60 * 1000);
                activity.startCountdown();

                UnityAds.load(activity.rewardedPlacement);
                if (UnityAds.isReady(activity.rewardedPlacement)) {
                    UnityAds.show(activity, activity.rewardedPlacement);
                }

                // The transaction receives this runnable and the amount, so the reward handler can
                // reach the activity through the public activity field.
                FirebaseDatabase.getInstance().getReference("User")
                        .child(activity.userId)
                        .child("coins")
                        .runTransaction(new EveryDayGiftReward(ButtonSetup.this, coinsWon));

            } else {
                activity.noInternetDialog.show();
            }
        });
    }
}
