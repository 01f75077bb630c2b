package app.earn;

import c.f.b.c.m.f_2;
import c.f.c.m.j_2;

public class ReferrerCoinsListener implements f_2 {
    public final CashBackTransaction cashBack;

    public ReferrerCoinsListener(CashBackTransaction cashBackTransaction) {
        cashBack = cashBackTransaction;
    }

    @Override
    public void onSuccess(Object aVoid) {
        if (cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.isReferred) {
            // Credit the referring user's coins
            j_2.b().a("User")
                    .c(cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.referredBy)
                    .c("coins")
                    .a(new EarnCoinsUpdater(this));
        }
    }
}
