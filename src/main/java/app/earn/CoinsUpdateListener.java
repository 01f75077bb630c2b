package app.earn;

import c.f.b.c.m.f_2;
import c.f.c.m.j_2;

public class CoinsUpdateListener implements f_2 {
    public final CommissionListener owner;

    public CoinsUpdateListener(CommissionListener o) { this.owner = o; }

    @Override
    public void onSuccess(Object result) {
        Void v = (Void) result;
        j_2.b().a("User")
                .c(owner.owner.outer2.outer1.outer0.activity.referralCode)
                .c("coins").a(new LifeTimeUpdater(this));
    }
}
