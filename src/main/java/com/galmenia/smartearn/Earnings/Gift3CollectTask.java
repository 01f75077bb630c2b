/*
 * Arms the SupriseGift3 collect button. The activity runs this task one second after creation and
 * again from its countdown's onFinish. A click with a live network restarts the cooldown, tries to
 * show the rewarded placement, and starts a coins transaction on the user's record, passing this
 * task and the amount. Without a network, the click only shows the no-connection dialog.
 */
package com.galmenia.smartearn.Earnings;

import app.rewards.SurpriseGiftThreeTask;

import com.google.firebase.database.FirebaseDatabase;

import com.mjs.smartearn.R;
import com.unity3d.ads.UnityAds;

public class Gift3CollectTask implements Runnable {

    public final SupriseGift3 gift;
    public final int coins;

    public Gift3CollectTask(SupriseGift3 gift, int coins) {
        this.gift = gift;
        this.coins = coins;
    }

    @Override
    public void run() {
        gift.collectLayout.setBackgroundResource(R.drawable.earnd);
        gift.collectLayout.setOnClickListener(view -> {
            if(gift.connectivityManager.getActiveNetworkInfo() != null
                    && gift.connectivityManager.getActiveNetworkInfo().isConnected()){

                // The reset must come before startCountdown, which derives both the timer length
                // and endTimeMillis from this field.
                gift.timeLeftMillis = 5400000;
                gift.startCountdown();

                // load rewarded ad
                UnityAds.load(gift.rewardedPlacement);

                if(UnityAds.isReady(gift.rewardedPlacement)) {
                    UnityAds.show(gift, gift.rewardedPlacement);
                }

                // The transaction starts even when no ad was ready, so the reward does not wait on
                // the ad.
                FirebaseDatabase.getInstance().getReference("User").child(gift.userId).child("coins").runTransaction(new SurpriseGiftThreeTask(this, coins));
            } else {
                gift.noConnectionDialog.show();
            }
        });
    }
}
