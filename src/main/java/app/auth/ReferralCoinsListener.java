package app.auth;

import c.f.b.c.m.f_2;
import c.f.c.m.j_2;

public class ReferralCoinsListener implements f_2<Void> {
    public final CommissionWriteListener commissionScope;

    public ReferralCoinsListener(CommissionWriteListener commissionScope) {
        this.commissionScope = commissionScope;
    }

    @Override
    public void onSuccess(Void aVoid) {
        j_2.b().a("User")
                .c(commissionScope.host.referralCode).c("coins")
                .a(new ReferralBonusUpdater(this));
    }

}
