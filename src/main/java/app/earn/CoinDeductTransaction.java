package app.earn;

import android.widget.Toast;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.WithdrawSuccessListener;

public class CoinDeductTransaction implements t {
    public final WithdrawSuccessListener parent;

    public CoinDeductTransaction(WithdrawSuccessListener withdrawSuccessListener) {
        parent = withdrawSuccessListener;
    }

    @Override
    public u a(m mutableData) {
        Integer c_coins = mutableData.a(int.class);
        if (c_coins == null) c_coins = 0;
        int final_coins = c_coins - parent.submitListener.redeem.coins;
        mutableData.a(final_coins);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 databaseError, boolean itemStatus, a_2 dataSnapshot) {
        if (!itemStatus) {
            parent.submitListener.redeem.progressDialog.dismiss();
            Toast.makeText(parent.submitListener.redeem, "" + databaseError.b, Toast.LENGTH_SHORT).show();
            return;
        }
        //this listener will runs remaining tasks after completion transaction.
        j_2.b().a("User")
                .c(parent.submitListener.redeem.userId).c("coins")
                .a(new LifetimeEarningTransaction(this));
    }
}
