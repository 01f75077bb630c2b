package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.DaysEarnings7;

public class DaysEarningsReward implements t {

    public final DaysEarnings7 daysEarnings;

    public DaysEarningsReward(DaysEarnings7 daysEarnings){
        this.daysEarnings = daysEarnings;
    }

    @Override
    public u a(m mutableData) {
        Integer coins = mutableData.a(int.class);
        if (coins == null) coins = 0;
        coins += daysEarnings.winningCoins;
        mutableData.a(coins);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 databaseError, boolean b, a_2 dataSnapshot) {
        if (!b) return;
        daysEarnings.mediaPlayer.start();
        j_2.b().a("User").c(daysEarnings.userId).c("lifeTimeEarning").a(new t() {
            @Override
            public u a(m mutableData) {
                Integer coins = mutableData.a(int.class);
                if (coins == null) coins = 0;
                coins += daysEarnings.winningCoins;
                mutableData.a(coins);
                return new u(true, mutableData.a(), null);
            }

            @Override
            public void a(b_2 databaseError, boolean b, a_2 dataSnapshot) {
                // The referrer gets a tenth of the reward as well
                if (daysEarnings.isReferred){
                    j_2.b().a("User").c(daysEarnings.referredBy).c("coins")
                            .a(new t() {
                        @Override
                        public u a(m mutableData) {
                            Integer coins = mutableData.a(int.class);
                            if (coins == null) coins = 0;
                            coins = coins + (daysEarnings.winningCoins / 10);
                            mutableData.a(coins);
                            return new u(true, mutableData.a(), null);
                        }

                        @Override
                        public void a(b_2 databaseError, boolean b, a_2 dataSnapshot) {
                            if (!b) return;
                            j_2.b().a("User").c(daysEarnings.referredBy).c("lifeTimeEarning").
                                    a(new t() {
                                @Override
                                public u a(m mutableData) {
                                    Integer coins = mutableData.a(int.class);
                                    if (coins == null) coins = 0;
                                    coins = coins + (daysEarnings.winningCoins / 10);
                                    mutableData.a(coins);
                                    return new u(true, mutableData.a(), null);
                                }

                                @Override
                                public void a(b_2 databaseError, boolean b, a_2 dataSnapshot) {

                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
