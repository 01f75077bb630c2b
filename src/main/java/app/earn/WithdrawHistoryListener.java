package app.earn;

import app.recycler.WithdrawAdapter;
import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.v;

import com.galmenia.smartearn.Models.WithdrawModel;
import com.galmenia.smartearn.WithDrawHistory;

import java.util.Collections;

public class WithdrawHistoryListener implements v {
    public final WithDrawHistory history;

    public WithdrawHistoryListener(WithDrawHistory withDrawHistory) {
        history = withDrawHistory;
    }

    @Override
    public void a(a_2 snapshot) {
        history.withdrawList.clear();
        for (a_2 getList : snapshot.b()) {
            WithdrawModel withdraw = getList.a(WithdrawModel.class);
            history.withdrawList.add(withdraw);
        }
        Collections.reverse(history.withdrawList);
        history.adapter = new WithdrawAdapter(history, history.withdrawList);
        history.recyclerView.setAdapter(history.adapter);
    }

    @Override
    public void a(b_2 error) {

    }
}
