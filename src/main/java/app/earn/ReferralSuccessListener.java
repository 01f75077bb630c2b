package app.earn;

import android.widget.Toast;

import c.f.b.c.m.e0;
import c.f.b.c.m.f_2;
import c.f.b.c.m.i_2;
import c.f.b.c.m.k;
import c.f.c.m.j_2;

import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;

public class ReferralSuccessListener implements f_2 {
    public final ReferralFlow owner;
    public ReferralSuccessListener(ReferralFlow o) { this.owner = o; }

    @Override
    public void onSuccess(Object result) {
        Void v = (Void) result;
        Toast.makeText(owner.outer0.owner.activity, "Success", Toast.LENGTH_SHORT).show();
        HashMap<String, Object> ref = new HashMap<>();
        ref.put("earning", 0);
        i_2<Void> write = j_2.b().a("ReferralEarnings")
                .c(((zzn) owner.user).b.a_5).a(ref);
        UserCreatedListener createdListener = new UserCreatedListener(this);
        ((e0) write).a(k.a, createdListener);
        ToastFailureListener failureListener = new ToastFailureListener(this);
        ((e0) write).a(k.a, failureListener);
    }
}
