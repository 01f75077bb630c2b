package app.earn;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import c.f.b.c.m.e0;
import c.f.b.c.m.f_2;
import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.g_2;
import c.f.c.m.j_2;
import c.f.c.m.m;
import c.f.c.m.t;
import c.f.c.m.u;

import com.galmenia.smartearn.Models.WithDrawModelM;
import com.galmenia.smartearn.RedeemSuccessful;

public class CashBackTransaction implements t {
    public final LifetimeEarningTransaction lifetimeEarning;

    public CashBackTransaction(LifetimeEarningTransaction lifetimeEarningTransaction) {
        lifetimeEarning = lifetimeEarningTransaction;

    }

    @Override
    public u a(m mutableData) {
        Integer earning = mutableData.a(int.class);
        if (earning == null) earning = 0;
        int cashback = earning + lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBackCoins;
        mutableData.a(cashback);
        return new u(true, mutableData.a(), null);
    }

    @Override
    public void a(b_2 databaseError, boolean itemStatus, a_2 dataSnapshot) {
        //runs after second transaction completion.
        Context context = lifetimeEarning.coinDeduct.parent.submitListener.redeem;
        String text = lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBack + " CashBack Coins added to your balance";
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (itemStatus) toast.show();
        lifetimeEarning.coinDeduct.parent.submitListener.redeem.progressDialog.dismiss();
        g_2 withDrawHistoryDatabase = j_2.b().a("WithDrawHistory").c();
        String uniqueID = withDrawHistoryDatabase.b();

        //Open the success page
        Intent successIntent = new Intent(lifetimeEarning.coinDeduct.parent.submitListener.redeem, RedeemSuccessful.class);
        String title = lifetimeEarning.coinDeduct.parent.submitListener.redeem.method + " Successful";
        successIntent.putExtra("success", title);
        lifetimeEarning.coinDeduct.parent.submitListener.redeem.startActivity(successIntent);

        //List item for withdraw history
        final WithDrawModelM withdrawHistory = new WithDrawModelM();
        withdrawHistory.setName(lifetimeEarning.coinDeduct.parent.name);
        withdrawHistory.setEmail(lifetimeEarning.coinDeduct.parent.email);
        withdrawHistory.setPhone(lifetimeEarning.coinDeduct.parent.phone);
        withdrawHistory.setCoins(lifetimeEarning.coinDeduct.parent.submitListener.redeem.coins);
        withdrawHistory.setCashBackCoins(lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBackCoins);
        withdrawHistory.setStatus("Pending");
        withdrawHistory.setMethod(lifetimeEarning.coinDeduct.parent.submitListener.redeem.method);
        withdrawHistory.setUserId(lifetimeEarning.coinDeduct.parent.submitListener.redeem.userId);
        withdrawHistory.setMoney(lifetimeEarning.coinDeduct.parent.submitListener.redeem.money);
        withdrawHistory.setDate(lifetimeEarning.coinDeduct.parent.submitListener.redeem.dateText);
        withdrawHistory.setTime(lifetimeEarning.coinDeduct.parent.submitListener.redeem.timeText);
        withdrawHistory.setPushID(uniqueID);
        i_2<Void> task = withDrawHistoryDatabase.a(withdrawHistory);
        f_2 successListener = new ReferrerCoinsListener(this);
        ((e0<Void>) task).a(k.a, successListener);

    }
}
