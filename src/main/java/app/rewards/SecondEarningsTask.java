package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.F5;

public class SecondEarningsTask implements t {

    public final F5 owner;

    public SecondEarningsTask(F5 owner) {
        this.owner = owner;
    }


    @Override
    public u a(m mutableData) {
        Integer coins = mutableData.a(int.class);
        if (coins == null) coins = 0;
        coins += 5;
        mutableData.a(Integer.valueOf(coins));
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 error, boolean committed, a_2 snapshot) {
        if (!committed) return;

        j_2 userCoins2 = j_2.b();
        userCoins2.a("User").c(owner.userId).c("lifeTimeEarning")
                .a(new t() {
                    @Override
                    public u a(m mutableData) {
                        Integer coins = mutableData.a(int.class);
                        if (coins == null) coins = 0;
                        coins += 5;
                        mutableData.a(coins);
                        return new u(true, mutableData.a(), null);
                    }

                    @Override
                    public void a(b_2 error, boolean committed, a_2 snapshot) {
                        owner.soundPlayer.start();
                        //Reward Referrer
                        if (owner.referred){

                            j_2.b().a("User").c(owner.referredBy).c("coins")
                                    .a(new t() {
                                        @Override
                                        public u a(m mutableData) {
                                            Integer coins = mutableData.a(int.class);
                                            if (coins == null) coins = 0;
                                            coins += 1;
                                            mutableData.a(coins);
                                            return new u(true, mutableData.a(), null);
                                        }

                                        @Override
                                        public void a(b_2 error, boolean committed, a_2 snapshot) {
                                            if (!committed) return;

                                            j_2.b().a("User").c(owner.referredBy).c("lifeTimeEarning")
                                                    .a(new t() {
                                                        @Override
                                                        public u a(m mutableData) {
                                                            Integer coins = mutableData.a(int.class);
                                                            if (coins == null) coins = 0;
                                                            coins += 1;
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
