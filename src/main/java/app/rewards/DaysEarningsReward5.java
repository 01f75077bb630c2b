package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.DaysEarnings5;

/**
 * Reward action to be performed when daysEarning5 is claimed
 */
public class DaysEarningsReward5 implements t {

    public final DaysEarnings5 earnings;

    public DaysEarningsReward5(DaysEarnings5 earnings){
        this.earnings = earnings;
    }

    @Override
    public u a(m mutableData) {
        Integer p = mutableData.a(int.class);
        if (p == null) p = 0;
        p += earnings.winningCoins;
        mutableData.a(p);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 error, boolean committed, a_2 currentData) {
        if (!committed) return;
        earnings.mediaPlayer.start();
        j_2.b().a("User").c(earnings.userId).c("lifeTimeEarning").a( new t() {
            @Override
            public u a(m mutableData) {
                Integer p = mutableData.a(int.class);
                if (p == null) p = 0;
                p += earnings.winningCoins;
                mutableData.a(p);
                return new u(true, mutableData.a(), null);
            }

            @Override
            public void a(b_2 error, boolean committed, a_2 currentData) {
                // Credit the referrer with a tenth of the amount
                if (earnings.referred) {
                    j_2.b().a("User").c(earnings.referredBy).c("coins").a(new t() {
                        @Override
                        public u a(m mutableData) {
                            Integer p = mutableData.a(int.class);
                            if (p == null) p = 0;
                            p += earnings.winningCoins/10;
                            mutableData.a(p);
                            return new u(true, mutableData.a(), null);
                        }

                        @Override
                        public void a(b_2 error, boolean committed, a_2 currentData) {
                            if (!committed) return;
                            j_2.b().a("User").c(earnings.referredBy).c("lifeTimeEarning").a(new t() {
                                @Override
                                public u a(m mutableData) {
                                    Integer p = mutableData.a(int.class);
                                    if (p == null) p = 0;
                                    p += earnings.winningCoins / 10;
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
