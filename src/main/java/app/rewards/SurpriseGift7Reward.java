package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.SupriseGift7Enabler;

/**
 * Reward action to be performed when surpriseGift7 is claimed
 */
public class SurpriseGift7Reward implements t {

    public final SupriseGift7Enabler source; // Source of the gift7
    public final int amount; // Amount of coins to give to user

    /**
     * A constructor
     * @param source The source (SupriseGift7Enabler instance) of the gift7
     * @param amount The amount of coins to give to user
     */
    public SurpriseGift7Reward(SupriseGift7Enabler source, int amount){
        this.source = source;
        this.amount = amount;
    }

    @Override
    public u a(m mutableData) {
        Integer p = mutableData.a(int.class);
        if (p == null) p = 0;
        p += amount;
        mutableData.a(p);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 error, boolean committed, a_2 currentData) {
        if (!committed) return;
        j_2.b().a("User").c(source.activity.userId).c("lifeTimeEarning").a(new t() {
            @Override
            public u a(m mutableData) {
                Integer p = mutableData.a(int.class);
                if (p == null) p = 0;
                p += amount;
                mutableData.a(p);
                return new u(true, mutableData.a(), null);
            }

            @Override
            public void a(b_2 error, boolean committed, a_2 currentData) {
                source.activity.mediaPlayer.start();
                // Credit the referrer with a tenth of the amount
                if (source.activity.isReferred) {
                    j_2.b().a("User").c(source.activity.referredBy).c("coins").a(new t() {
                        @Override
                        public u a(m mutableData) {
                            Integer p = mutableData.a(int.class);
                            if (p == null) p = 0;
                            p += amount/10;
                            mutableData.a(p);
                            return new u(true, mutableData.a(), null);
                        }

                        @Override
                        public void a(b_2 error, boolean committed, a_2 currentData) {
                            if (!committed) return;
                            j_2.b().a("User").c(source.activity.referredBy).c("lifeTimeEarning").a(new t() {
                                @Override
                                public u a(m mutableData) {
                                    Integer p = mutableData.a(int.class);
                                    if (p == null) p = 0;
                                    p += amount / 10;
                                    mutableData.a(p);
                                    return new u(true, mutableData.a(), null);
                                }

                                @Override
                                public void a(b_2 error, boolean committed, a_2 currentData) {

                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
