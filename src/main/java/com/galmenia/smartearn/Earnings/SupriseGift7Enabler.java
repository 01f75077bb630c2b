/*
 * Arms the collect button of a SupriseGift7 screen. The activity posts this runnable from onCreate
 * and reruns it from onFinish, and each run replaces the button's background and click listener.
 */
package com.galmenia.smartearn.Earnings;

import app.rewards.SurpriseGift7Reward;
import com.google.firebase.database.FirebaseDatabase;

import com.mjs.smartearn.R;
import com.unity3d.ads.UnityAds;

public class SupriseGift7Enabler implements Runnable {

    public final SupriseGift7 activity;
    public final int coins;

    public SupriseGift7Enabler(SupriseGift7 activity, int coins){
        this.activity = activity;
        this.coins = coins;
    }

    @Override
    public void run() {
        activity.collectLayout.setBackgroundResource(R.drawable.earnd);
        activity.collectLayout.setOnClickListener(v -> {
            if (activity.connectivityManager.getActiveNetworkInfo() != null && activity.connectivityManager.getActiveNetworkInfo().isConnected()) {
                // Online, a tap restarts the 90-minute countdown, shows the rewarded ad if ready
                // and runs the coin transaction regardless of the ad. Offline, it only shows the
                // no-connection dialog.
                activity.millisLeft = 5400000;
                activity.startCountdown();
                UnityAds.load(activity.rewardedPlacement);
                if(UnityAds.isReady(activity.rewardedPlacement)){
                    UnityAds.show(activity, activity.rewardedPlacement);
                }
                FirebaseDatabase.getInstance().getReference("User")
                        .child(activity.userId)
                        .child("coins")
                        .runTransaction(new SurpriseGift7Reward(this,coins));
            } else {
                activity.noConnectionDialog.show();
            }
        });
    }
}
