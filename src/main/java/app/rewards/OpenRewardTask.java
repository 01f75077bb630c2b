package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.OpenRewardSetup;

public class OpenRewardTask implements t{

    public final OpenRewardSetup owner;
    public OpenRewardTask(OpenRewardSetup owner) {
        this.owner = owner;
    }


    @Override
    public u a(m mutableData) {
        Integer coins = mutableData.a(int.class);
        if (coins == null) coins = 0;
        coins+= 10;

        mutableData.a(Integer.valueOf(coins));
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 error, boolean committed, a_2 snapshot) {
        if (!committed) return;

        j_2 userCoins2 = j_2.b();
        userCoins2.a("User").c(owner.reward.userId).c("lifeTimeEarning")
                .a(new t() {
                    @Override
                    public u a(m mutableData) {
                        Integer coins = mutableData.a(int.class);
                        if (coins == null) coins = 0;
                        coins+= 10;

                        mutableData.a(Integer.valueOf(coins));
                        return new u(true, mutableData.a(), null);
                    }

                    @Override
                    public void a(b_2 error, boolean committed, a_2 snapshot) {
                        owner.reward.mediaPlayer.start();

                        //Reward Referrer
                        if (owner.reward.referred){

                            j_2.b().a("User").c(owner.reward.referredBy).c("coins")
                                    .a(new t() {
                                        @Override
                                        public u a(m mutableData) {
                                            Integer coins = mutableData.a(int.class);
                                            if (coins == null) coins = 0;
                                            coins+= 1;

                                            mutableData.a(Integer.valueOf(coins));
                                            return new u(true, mutableData.a(), null);
                                        }

                                        @Override
                                        public void a(b_2 error, boolean committed, a_2 snapshot) {
                                            if (!committed) return;

                                            j_2.b().a("User").c(owner.reward.referredBy).c("lifeTimeEarning")
                                                    .a(new t() {
                                                        @Override
                                                        public u a(m mutableData) {
                                                            Integer coins = mutableData.a(int.class);
                                                            if (coins == null) coins = 0;
                                                            coins+= 1;

                                                            mutableData.a(Integer.valueOf(coins));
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
