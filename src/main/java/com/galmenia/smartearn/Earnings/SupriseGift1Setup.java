/*
 * Enables collecting on a SupriseGift1 screen for the random amount chosen in onCreate. When
 * tapped while online, it restarts the 90-minute countdown, which disables the button, tries to
 * show the rewarded ad, and runs a SurpriseGiftOneTask transaction on the user's coins with that
 * amount. Offline, it only shows the no-network dialog.
 */
package com.galmenia.smartearn.Earnings;

import android.view.View;

import app.rewards.SurpriseGiftOneTask;
import com.google.firebase.database.FirebaseDatabase;

import com.mjs.smartearn.R;
import com.unity3d.ads.UnityAds;

public class SupriseGift1Setup implements Runnable {


    public final SupriseGift1 gift;
    /**
     * Fixed for the activity instance, so every collect on this screen uses the same amount that
     * the message displays.
     */
    public final int amount;

    public SupriseGift1Setup(SupriseGift1 context, int money) {
        gift = context;
        amount = money;
    }

    @Override
    public void run() {
        gift.collectLayout.setBackgroundResource(R.drawable.earnd);
        gift.collectLayout.setOnClickListener(v -> {
            if (gift.connectivityManager.getActiveNetworkInfo() != null && gift.connectivityManager.getActiveNetworkInfo().isConnected()) {
                // The countdown is restarted first, so the button goes inert before the ad and
                // database work, and repeated taps are ignored.
                gift.timeLeft = 5400000;
                gift.startCountdown();
                UnityAds.load(gift.rewardedPlacement);
                if (UnityAds.isReady(gift.rewardedPlacement)){
                    UnityAds.show(gift,gift.rewardedPlacement);
                }
                // The amount travels with the task into a transaction on User/<userId>/coins.
                FirebaseDatabase.getInstance().getReference("User").child(gift.userId).child("coins").runTransaction(new SurpriseGiftOneTask(this,amount));
            } else {
                gift.noNetworkDialog.show();
            }
        });
    }
}
