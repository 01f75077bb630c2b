package app.auth;

import android.widget.Toast;

import c.f.b.c.m.f_2;

public class ReferralWriteSuccessListener implements f_2 {
    public final RegisterFragment registerFragment;

    public ReferralWriteSuccessListener(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onSuccess(Object o) {
        if(registerFragment.getActivity()!=null){
            Toast.makeText(registerFragment.getActivity(),"",Toast.LENGTH_SHORT).show();
        }
    }
}
