package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.ButtonSetup;

public class EveryDayGiftReward implements t {

    public final ButtonSetup giftEarn;
    public final int bonus;

    public EveryDayGiftReward(ButtonSetup buttonSetup, int bonus) {

        this.giftEarn = buttonSetup;
        this.bonus = bonus;
    }

    @Override
    public u a(m mutableData) {
        Integer total = mutableData.a(int.class);
        if (total == null) total = 0;
        total += bonus;
        mutableData.a(total);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 databaseError, boolean b, a_2 dataSnapshot) {
        if (!b) return;
        j_2.b().a("User").c(giftEarn.activity.userId)
                .c("lifeTimeEarning")
                .a(new t() {
            @Override
            public u a(m mutableData) {
                Integer total = mutableData.a(int.class);
                if (total == null) total = 0;
                total += bonus;
                mutableData.a(total);
                return new u(true, mutableData.a(), null);
            }

            @Override
            public void a(b_2 databaseError, boolean b, a_2 dataSnapshot) {
                giftEarn.activity.coinSound.start();
                // The referrer gets a tenth of the bonus as well
                if (giftEarn.activity.referred) {

                    j_2.b().a("User")
                            .c(giftEarn.activity.referredBy).c("coins")
                            .a(new t() {
                        @Override
                        public u a(m mutableData) {
                            Integer coin = mutableData.a(int.class);
                            if (coin == null) coin = 0;
                            coin += (bonus / 10);
                            mutableData.a(coin);

                            return new u(true, mutableData.a(), null);
                        }

                        @Override
                        public void a(b_2 databaseError, boolean b, a_2 dataSnapshot) {
                            if (!b) return;
                            j_2.b().a("User")
                                    .c(giftEarn.activity.referredBy)
                                    .c("lifeTimeEarning")
                                    .
                                            a(new t() {
                                @Override
                                public u a(m mutableData) {
                                    Integer earn = mutableData.a(int.class);
                                    if (earn == null) earn = 0;
                                    earn += (bonus / 10);
                                    mutableData.a(earn);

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
