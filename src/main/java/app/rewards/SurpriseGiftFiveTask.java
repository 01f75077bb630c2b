package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.SupriseGift5;

public class SurpriseGiftFiveTask implements t {

    public final SupriseGift5.Setup owner;
    public final int amount;

    public SurpriseGiftFiveTask(SupriseGift5.Setup owner, int amount) {

        this.owner = owner;

        this.amount = amount;
    }

    @Override
    public u a(m mutableData) {
        Integer coins = mutableData.a(int.class);
        if (coins == null) coins = 0;
        coins += amount;
        mutableData.a(Integer.valueOf(coins));
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 error, boolean committed, a_2 snapshot) {
        if (!committed) return;

        j_2 userCoins2 = j_2.b();
        userCoins2.a("User").c(owner.outer.userId).c("lifeTimeEarning")
                .a(new t() {
                    @Override
                    public u a(m mutableData) {
                        Integer coins = mutableData.a(int.class);
                        if (coins == null) coins = 0;
                        coins += amount;
                        mutableData.a(coins);
                        return new u(true, mutableData.a(), null);
                    }

                    @Override
                    public void a(b_2 error, boolean committed, a_2 snapshot) {
                        owner.outer.soundPlayer.start();

                        //Reward Referrer
                        if (owner.outer.referred){
                            j_2.b().a("User").c(owner.outer.referredBy)
                                    .c("coins").a(new t() {
                                        @Override
                                        public u a(m mutableData) {
                                            Integer coins = mutableData.a(int.class);
                                            if (coins == null) coins = 0;
                                            coins += amount/10;
                                            mutableData.a(coins);
                                            return new u(true, mutableData.a(), null);
                                        }

                                        @Override
                                        public void a(b_2 error, boolean committed, a_2 snapshot) {
                                            if (!committed) return;

                                            j_2.b().a("User").c(owner.outer.referredBy).c("lifeTimeEarning")
                                                    .a(new t() {
                                                        @Override
                                                        public u a(m mutableData) {
                                                            Integer coins = mutableData.a(int.class);
                                                            if (coins == null) coins = 0;
                                                            coins += amount/10;
                                                            mutableData.a(coins);
                                                            return new u(true, mutableData.a(), null);
                                                        }

                                                        @Override
                                                        public void a(b_2 error, boolean committed, a_2 snapshot) {
                                                        }
                                                    });
                                        }
                                    });
                        }
                    }
                });
    }
}
