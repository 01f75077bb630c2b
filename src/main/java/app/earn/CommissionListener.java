package app.earn;

import android.content.Intent;

import app.earn.GoogleSignInListener.SignInCreationFlow;
import c.f.b.c.m.e0;
import c.f.b.c.m.f_2;
import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.m.j_2;

import com.galmenia.smartearn.MainActivity;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;

public class CommissionListener implements f_2 {
    public final SignInCreationFlow owner;
    public CommissionListener(SignInCreationFlow o) { this.owner = o; }

    @Override
    public void onSuccess(Object result) {
        Void v = (Void) result;
        HashMap<String, Object> comm = new HashMap<>();
        comm.put("uid", ((zzn) owner.outer2.user).b.a_5);
        i_2<Void> incr = j_2.b().a("Commissions")
                .c(owner.outer2.outer1.outer0.activity.referralCode)
                .c("Friends").c(((zzn) owner.outer2.user).b.a_5).a(comm);
        CoinsUpdateListener upd = new CoinsUpdateListener(this);
        ((e0) incr).a(k.a, upd);
        owner.outer2.outer1.outer0.activity.rewardLinkDialog.dismiss();
        Intent i = new Intent(owner.outer2.outer1.outer0.activity, MainActivity.class);
        owner.outer2.outer1.outer0.activity.startActivity(i);
        owner.outer2.outer1.outer0.activity.finish();
    }
}
