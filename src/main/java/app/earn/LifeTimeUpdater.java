package app.earn;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

public class LifeTimeUpdater implements t {
    public final CoinsUpdateListener owner;
    public LifeTimeUpdater(CoinsUpdateListener o) { this.owner = o; }

    @Override
    public u a(m md) {
        Integer current = md.a(int.class); if (current == null) current = 0; md.a(current + 25);
        return new u(true, md.a(), null);
    }

    @Override
    public void a(b_2 err, boolean committed, a_2 ds) {
        if (!committed) return;
        j_2.b().a("User")
                .c(owner.owner.owner.outer2.outer1.outer0.activity.referralCode)
                .c("lifeTimeEarning").a(new t() {
            @Override
            public u a(m md) {
                Integer cur = md.a(int.class); if (cur == null) cur = 0; md.a(cur + 25);
                return new u(true, md.a(), null);
            }

            @Override
            public void a(b_2 e, boolean c, a_2 d) { }
        });
    }
}
