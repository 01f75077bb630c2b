package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.DailyReward;

/**
 * Reward action for dailyCoinReward
 */

public class DailyRewardAction implements t {

    public final DailyReward reward;

    public DailyRewardAction(DailyReward reward){
        this.reward = reward;
    }

    @Override
    public u a(m mutableData) {
        Integer p = mutableData.a(int.class);
        if (p == null) p = 0;
        p += 15;
        mutableData.a(p);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 error, boolean committed, a_2 currentData) {
        if (!committed) return;
        j_2.b().a("User").c(reward.userId).c("lifeTimeEarning").a(new t() {
            @Override
            public u a(m mutableData) {
                Integer p = mutableData.a(int.class);
                if (p == null) p = 0;
                p += 15;
                mutableData.a(p);
                return new u(true, mutableData.a(), null);
            }

            @Override
            public void a(b_2 error, boolean committed, a_2 currentData) {
                reward.mediaPlayer.start();
                // Credit the referrer with a bonus of 2
                if (reward.isReferred) {
                    j_2.b().a("User").c(reward.referredBy).c("coins").a(new t() {
                        @Override
                        public u a(m mutableData) {
                            Integer p = mutableData.a(int.class);
                            if (p == null) p = 0;
                            p += 2;
                            mutableData.a(p);
                            return new u(true, mutableData.a(), null);
                        }

                        @Override
                        public void a(b_2 error, boolean committed, a_2 currentData) {
                            if (!committed) return;
                            j_2.b().a("User").c(reward.referredBy).c("lifeTimeEarning").a(new t() {
                                @Override
                                public u a(m mutableData) {
                                    Integer p = mutableData.a(int.class);
                                    if (p == null) p = 0;
                                    p += 2;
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
