package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.SupriseGift1Setup;

public class SurpriseGiftOneTask implements t {

    public final SupriseGift1Setup owner;
    public final int amount;

    public SurpriseGiftOneTask(SupriseGift1Setup owner, int amount) {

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
        userCoins2.a("User").c(owner.gift.userId).c("lifeTimeEarning")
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
                        owner.gift.mediaPlayer.start();

                        //Reward Referrer
                        if (owner.gift.referred){
                            j_2.b().a("User").c(owner.gift.referredBy)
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

                                            j_2.b().a("User").c(owner.gift.referredBy).c("lifeTimeEarning")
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
