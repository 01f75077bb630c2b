package app.earn;

import android.annotation.SuppressLint;

import app.recycler.FriendsAdapter;
import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.g_2;
import c.f.c.m.j_2;
import c.f.c.m.v;

import com.galmenia.smartearn.FriendsCommission;
import com.galmenia.smartearn.Models.Earn;

public class FriendsValueListener implements v {
    public final FriendsCommission commission;

    public FriendsValueListener(FriendsCommission friendsCommission) {
        commission = friendsCommission;
    }

    @Override
    public void a(a_2 snapshot) {
        commission.friendsList.clear();
        for (a_2 uid : snapshot.b()) {
            commission.referralCode = "" + uid.a("uid").c();
            g_2 reference = j_2.b().a("User");
            reference.b("uid").a(commission.referralCode).a(new v() {
                @SuppressLint("SetTextI18n")
                @Override
                public void a(a_2 snapshot) {
                    for (a_2 x : snapshot.b()) {
                        Earn friend = x.a(Earn.class);
                        commission.friendsList.add(friend);
                    }
                    commission.friendsAdapter = new FriendsAdapter(commission, commission.friendsList);
                    commission.friendsRecyclerView.setAdapter(commission.friendsAdapter);
                    commission.totalFriendsView.setText(commission.friendsList.size() + " Friends Joined");
                }

                @Override
                public void a(b_2 error) {

                }
            });
        }
    }

    @Override
    public void a(b_2 error) {

    }

}
