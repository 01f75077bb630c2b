package app.auth;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

public class ReferralCreditHandler implements t {
    public final GamesFragment owner;

    public ReferralCreditHandler(GamesFragment owner) {
        this.owner = owner;
    }

    @Override
    public u a(m mutableData) {
        Integer coins = mutableData.a(int.class);
        if (coins == null) coins = 0;
        mutableData.a(coins + 100);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 databaseError, boolean committed, a_2 currentData) {
        if (!committed) return;
        j_2.b().a("User").c(owner.userId).c("lifeTimeEarning").a(new t() {
            @Override
            public u a(m mutableData) {
                Integer lifetime = mutableData.a(int.class);
                if (lifetime == null) lifetime = 0;
                mutableData.a(lifetime + 100);
                return new u(true, mutableData.a(), null);
            }

            @Override
            public void a(b_2 databaseError, boolean committed, a_2 currentData) {
                if (owner.isReferred) {
                    j_2.b().a("User").c(owner.referrerId).c("coins").a(new t() {
                        @Override
                        public u a(m mutableData) {
                            Integer p = mutableData.a(int.class);
                            if (p == null) p = 0;
                            mutableData.a(p + 10);
                            return new u(true, mutableData.a(), null);
                        }

                        @Override
                        public void a(b_2 databaseError, boolean committed, a_2 currentData) {
                            if (!committed) return;
                            j_2.b().a("User").c(owner.referrerId).c("lifeTimeEarning").a(new t() {
                                @Override
                                public u a(m mutableData) {
                                    Integer p = mutableData.a(int.class);
                                    if (p == null) p = 0;
                                    mutableData.a(p + 10);
                                    return new u(true, mutableData.a(), null);
                                }

                                @Override
                                public void a(b_2 databaseError, boolean committed, a_2 currentData) {
                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
