package app.earn;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

public class EarnCoinsUpdater implements t {
    public final ReferrerCoinsListener owner;
    public EarnCoinsUpdater(ReferrerCoinsListener o) { this.owner = o; }

    @Override
    public u a(m md) {
        Integer cur = md.a(int.class);
        if (cur == null) cur = 0;
        md.a(cur + owner.cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBackCoins / 10);
        return new u(true, md.a(), null);
    }

    @Override
    public void a(b_2 err, boolean committed, a_2 ds) {
        if (!committed) return;
        j_2.b().a("User")
                .c(owner.cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.referredBy)
                .c("lifeTimeEarning").a(new t() {
            @Override
            public u a(m md2) {
                Integer c2 = md2.a(int.class);
                if (c2 == null) c2 = 0;
                md2.a(c2 + owner.cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBackCoins / 10);
                return new u(true, md2.a(), null);
            }

            @Override
            public void a(b_2 e, boolean c, a_2 d) { }
        });
    }
}
