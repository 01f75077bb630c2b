package app.earn;

import android.content.Context;
import android.widget.Toast;

import c.f.b.c.m.e0;
import c.f.b.c.m.f_2;
import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.m.j_2;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;

/**
 * Success listener of the new user's record write in RegisterClickListener: records the user as a
 * friend under the referrer's commissions, then ReferralSuccessListener credits the referrer.
 */
public class ReferralFlow implements f_2 {
    public final RegisterClickListener outer0;
    public final FirebaseUser user;

    public ReferralFlow(RegisterClickListener registerClickListener, FirebaseUser user) {
        outer0 = registerClickListener;
        this.user = user;
    }

    @Override
    public void onSuccess(Object aVoid) {
        Context context = outer0.owner.activity;
        CharSequence text = "created";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        HashMap<String, Object> referralinfo = new HashMap<>();
        referralinfo.put("uid", ((zzn) user).b.a_5);
        i_2<Void> referralData = j_2.b()
                .a("Commissions")
                .c(outer0.owner.activity.referralCode)
                .c("Friends")
                .c(((zzn) user).b.a_5)
                .a(referralinfo);


        e0<Void> referral_1 = (e0<Void>) referralData;
        ReferralSuccessListener referralStatus = new ReferralSuccessListener(this);
        referral_1.a(k.a, referralStatus);
        RegisterFailureListener referralFailure = new RegisterFailureListener(outer0.owner.activity);
        referral_1.a(k.a, referralFailure);

    }
}
