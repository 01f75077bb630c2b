package app.rewards;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Earnings.CollectRunnable;

public class FreeCoinReward implements t {

    public final CollectRunnable freeCoinEarn;

    public FreeCoinReward(CollectRunnable collectRunnable) {
        this.freeCoinEarn = collectRunnable;
    }

    @Override
    public u a(m mutableData) {
        Integer coin = mutableData.a(int.class);
        if (coin == null) coin = 0;
        coin += 5;
        mutableData.a(coin);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 databaseError, boolean b, a_2 dataSnapshot) {
        if (!b) return;
        j_2.b().a("User").c(freeCoinEarn.earnFreeCoin.userId)
                .c("lifeTimeEarning")
                .a(new t() {

            @Override
            public u a(m mutableData) {
                Integer coin = mutableData.a(int.class);
                if (coin == null) coin = 0;
                coin += 5;
                mutableData.a(coin);
                return new u(true, mutableData.a(), null);
            }

            @Override
            public void a(b_2 databaseError, boolean b, a_2 dataSnapshot) {
                freeCoinEarn.earnFreeCoin.mediaPlayer.start();
                // The referrer gets a coin as well
                if (freeCoinEarn.earnFreeCoin.isReferred) {

                    j_2.b().a("User")
                            .c(freeCoinEarn.earnFreeCoin.referredBy).c("coins")
                            .a(new t() {
                        @Override
                        public u a(m mutableData) {
                            Integer coin = mutableData.a(int.class);
                            if (coin == null) coin = 0;
                            coin += 1;
                            mutableData.a(coin);

                            return new u(true, mutableData.a(), null);
                        }

                        @Override
                        public void a(b_2 databaseError, boolean b, a_2 dataSnapshot) {
                            if (!b) return;

                            j_2.b().a("User")
                                    .c(freeCoinEarn.earnFreeCoin.referredBy).c("lifeTimeEarning")
                                    .a(new t() {
                                        @Override
                                        public u a(m mutableData) {
                                            Integer earn = mutableData.a(int.class);
                                            if (earn == null) earn = 0;
                                            earn += 1;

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
