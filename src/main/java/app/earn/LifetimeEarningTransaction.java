package app.earn;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

public class LifetimeEarningTransaction implements t {
    public final CoinDeductTransaction coinDeduct;

    public LifetimeEarningTransaction(CoinDeductTransaction coinDeductTransaction) {
        coinDeduct = coinDeductTransaction;
    }

    @Override
    public u a(m mutableData) {
        Integer earning = mutableData.a(int.class);
        if (earning == null) earning = 0;
        int after_earning = earning + coinDeduct.parent.submitListener.redeem.cashBackCoins;
        mutableData.a(after_earning);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 databaseError, boolean itemStatus, a_2 dataSnapshot) {
        //runs after first transaction completion.
        j_2.b().a("User")
                .c(coinDeduct.parent.submitListener.redeem.userId).c("lifeTimeEarning")
                .a(new CashBackTransaction(this));
    }

}
