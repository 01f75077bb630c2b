package app.auth;

import android.content.Intent;

import c.f.b.c.m.f_2;
import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.m.j_2;

import com.galmenia.smartearn.MainActivity;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;
import java.util.Map;

public class CommissionWriteListener implements f_2 {
    public final RegisterFragment host;
    public final FirebaseUser user;

    public CommissionWriteListener(RegisterFragment host, FirebaseUser user) {
        this.host = host;
        this.user = user;
    }

    @Override
    public void onSuccess(Object o) {
        if (host.referred) {
            Map<String, Object> newReferral = new HashMap<>();
            newReferral.put("uid", ((zzn) user).b.a_5);
            i_2<Void> createReferral = j_2.b().a("Commissions")
                    .c(host.referralCode).c("Friends")
                    .c(((zzn) user).b.a_5).a(newReferral);
            createReferral.a(k.a, new ReferralCoinsListener(this));
        }

        host.progressDialog.dismiss();
        host.startActivity(new Intent(host.getActivity(), MainActivity.class));
        host.getActivity().finish();
    }
}
