/*
 * Enables the collect button of an EarnFreeCoin screen. When run, it restyles the button and sets
 * its click handler. Online, a click restarts the countdown, shows a rewarded ad if one is ready
 * and runs a transaction on the user's coins with FreeCoinReward. Offline, it shows the
 * no-connection dialog.
 */
package com.galmenia.smartearn.Earnings;

import app.rewards.FreeCoinReward;

import com.google.firebase.database.FirebaseDatabase;

import com.mjs.smartearn.R;
import com.unity3d.ads.UnityAds;

public class CollectRunnable implements Runnable{

    public final EarnFreeCoin earnFreeCoin;

    public CollectRunnable(EarnFreeCoin earnFreeCoin) {
        this.earnFreeCoin = earnFreeCoin;
    }

    @Override
    public void run() {
        earnFreeCoin.collectLayout.setBackgroundResource(R.drawable.earnd);
        earnFreeCoin.collectLayout.setOnClickListener(view -> {

            if (earnFreeCoin.connectivityManager.getActiveNetworkInfo() != null &&
                    earnFreeCoin.connectivityManager.getActiveNetworkInfo().isConnected()) {
                // 1000*60*15 = 900000 ms. It must be set before startTimer, which derives endTime
                // from it.
                earnFreeCoin.millisLeft = 1000*60*15;
                earnFreeCoin.startTimer();

                UnityAds.load("rewardedVideo");
                if (UnityAds.isReady("rewardedVideo")) {
                    UnityAds.show(earnFreeCoin, "rewardedVideo");
                }

                // Inside this lambda, this is the CollectRunnable, so that is what FreeCoinReward
                // receives.
                FirebaseDatabase.getInstance().getReference("User")
                        .child(earnFreeCoin.userId).child("coins").runTransaction(new FreeCoinReward(this));
            } else {
                earnFreeCoin.noConnectionDialog.show();
            }

        });
    }
}
