package app.earn;

import android.widget.Toast;

import c.f.b.c.m.e_2;

public class ToastFailureListener implements e_2 {
    public final ReferralSuccessListener owner;

    public ToastFailureListener(ReferralSuccessListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(Exception failureException) {
        Toast.makeText(owner.owner.outer0.owner.activity, "Failure: " + failureException.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
