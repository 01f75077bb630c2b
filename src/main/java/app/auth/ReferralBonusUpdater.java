package app.auth;

import androidx.annotation.NonNull;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;

public class ReferralBonusUpdater implements t{
    public final ReferralCoinsListener referralScope;

    public ReferralBonusUpdater(ReferralCoinsListener referralScope) {
        this.referralScope = referralScope;
    }

    @NonNull
    @Override
    public c.f.c.m.u a(@NonNull m mutableData) {
        Integer coins = mutableData.a(int.class);
        if (coins == null) coins = 0;
        mutableData.a(coins + 25);
        return new c.f.c.m.u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 error, boolean committed, a_2 currentData) {
        if (!committed) return;
        j_2.b().a("User")
                .c(referralScope.commissionScope.host.referralCode).c("lifeTimeEarning")
                .a(new t() {
                    @NonNull
                    @Override
                    public c.f.c.m.u a(@NonNull m mutableData) {
                        Integer coins = mutableData.a(int.class);
                        if (coins == null) coins = 0;
                        mutableData.a(coins + 25);
                        return new c.f.c.m.u(true, mutableData.a(), null);
                    }

                    @Override
                    public void a(b_2 error, boolean committed, a_2 currentData) {
                    }
                });
    }
}
