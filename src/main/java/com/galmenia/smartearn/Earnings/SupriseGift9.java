/*
 * Reuses SupriseGift8's screen. Its own key() suffix keeps its saved countdown apart from gift 8's
 * in the "prefs" preferences, and its CollectEnabler pays the coin transaction through a
 * SurpriseGift9Reward.
 */
package com.galmenia.smartearn.Earnings;

import app.rewards.SurpriseGift9Reward;

import com.google.firebase.database.Transaction;

/** Surprise gift 9: gift 8's screen with its own countdown and reward. */
public class SupriseGift9 extends SupriseGift8 {

    @Override
    protected String key() {
        return "EDGT9";
    }

    @Override
    protected Runnable setup(int coins) {
        return new CollectEnabler(this, coins);
    }

    /** Enables the collect button; a click pays the gift through SurpriseGift9Reward. */
    public static class CollectEnabler extends SupriseGift8.CollectEnabler {

        /**
         * The same activity passed to the parent constructor, held here with its SupriseGift9
         * type.
         */
        public final SupriseGift9 earnings;

        public CollectEnabler(SupriseGift9 earnings, int coins) {
            super(earnings, coins);
            this.earnings = earnings;
        }

        @Override
        protected Transaction.Handler reward() {
            return new SurpriseGift9Reward(this, coins);
        }
    }
}
