package app.earn;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

public class LifeTimeEarningListener implements t {
    public final UserCreatedListener owner;

    public LifeTimeEarningListener(UserCreatedListener owner) {
        this.owner = owner;
    }

    // Adds 250 + 25 to the stored value
    @Override
    public u a(m currentData) {
        Integer lifeTimeEarning = currentData.a(int.class);
        if (lifeTimeEarning == null) lifeTimeEarning = 0;
        lifeTimeEarning = lifeTimeEarning + 250 + 25;
        currentData.a(lifeTimeEarning);
        return new u(true, currentData.a(), null);
    }

    // Once done, credits the same amount to the referrer's lifetime earnings
    @Override
    public void a(b_2 databaseError, boolean isCompleted,
                  a_2
                          dataSnapshot) {
        if (!isCompleted) return;
        j_2.b().a("User").c(owner.owner.owner.outer0.owner.activity.referralCode).c("lifeTimeEarning").a(new t() {
            @Override
            public u a(m currentData) {
                Integer lifeTimeEarning = currentData.a(int.class);
                if (lifeTimeEarning == null) lifeTimeEarning = 0;
                lifeTimeEarning = lifeTimeEarning + 250 + 25;
                currentData.a(lifeTimeEarning);
                return new u(true, currentData.a(), null);
            }

            @Override
            public void a(b_2 databaseError, boolean isCompleted,
                          a_2
                                  dataSnapshot) {

            }
        });
    }
}
