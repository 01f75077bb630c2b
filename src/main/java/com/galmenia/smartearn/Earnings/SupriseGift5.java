/*
 * Swaps two hooks of SupriseGift4 and keeps the rest of its screen. key() returns this gift's own
 * key, and setup() builds a Setup whose reward() creates a SurpriseGiftFiveTask from that Setup
 * and the coin amount.
 */
package com.galmenia.smartearn.Earnings;

import app.rewards.SurpriseGiftFiveTask;

import com.google.firebase.database.Transaction;

/** Surprise gift 5: gift 4's screen with its own countdown and reward. */
public class SupriseGift5 extends SupriseGift4 {

    @Override
    protected String key() {
        return "EDGT5";
    }

    @Override
    protected Runnable setup(int coins) {
        return new Setup(this, coins);
    }

    /** Enables the collect button; a click pays the gift through SurpriseGiftFiveTask. */
    public static class Setup extends SupriseGift4.Setup {

        /**
         * The activity passed to the parent constructor, held again here with its SupriseGift5
         * type.
         */
        public final SupriseGift5 gift;

        public Setup(SupriseGift5 gift, int coins) {
            super(gift, coins);
            this.gift = gift;
        }

        @Override
        protected Transaction.Handler reward() {
            return new SurpriseGiftFiveTask(this, coins);
        }
    }
}
