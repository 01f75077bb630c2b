package app.auth;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Fragments.PollfishClickListener;

public class LifetimeBonusHandler implements t {
    public final PollfishClickListener owner;

    public LifetimeBonusHandler(PollfishClickListener owner) {
        this.owner = owner;
    }

    @Override
    public u a(m mutableData) {
        Integer balance = mutableData.a(int.class);
        if (balance == null) balance = 0;
        mutableData.a(balance + 1000);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 databaseError, boolean committed, a_2 currentData) {
        if (!committed) return;
        j_2.b().a("User").c(owner.earnsFragment.currentUserId).c("lifeTimeEarning").a(new t() {
            @Override
            public u a(m mutableData) {
                Integer count = mutableData.a(int.class);
                if (count == null) count = 0;
                mutableData.a(count + 1000);
                return new u(true, mutableData.a(), null);
            }

            @Override
            public void a(b_2 databaseError, boolean committed, a_2 currentData) {
                owner.earnsFragment.mediaPlayer.start();

                if (owner.earnsFragment.isReffered) {
                    j_2.b().a("User").c(owner.earnsFragment.referredID).c("coins").a(new t() {
                        @Override
                        public u a(m mutableData) {
                            Integer p = mutableData.a(int.class);
                            if (p == null) p = 0;
                            mutableData.a(p + 100);
                            return new u(true, mutableData.a(), null);
                        }

                        @Override
                        public void a(b_2 databaseError, boolean committed, a_2 currentData) {
                            if (!committed) return;
                            j_2.b().a("User").c(owner.earnsFragment.referredID).c("lifeTimeEarning").a(new t() {
                                @Override
                                public u a(m mutableData) {
                                    Integer p = mutableData.a(int.class);
                                    if (p == null) p = 0;
                                    mutableData.a(p + 100);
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
