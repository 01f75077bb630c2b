package app.earn;

import android.widget.Toast;

import c.f.b.c.m.f_2;
import c.f.c.m.j_2;

public class UserCreatedListener implements f_2 {
    public final ReferralSuccessListener owner;
    public UserCreatedListener(ReferralSuccessListener o) { this.owner = o; }

    @Override
    public void onSuccess(Object result) {
        Void v = (Void) result;
        Toast.makeText(owner.owner.outer0.owner.activity, "Created", Toast.LENGTH_SHORT).show();
        j_2.b().a("User").c(owner.owner.outer0.owner.activity.referralCode)
                .c("coins").a(new LifeTimeEarningListener(this));
    }
}
