package app.auth;

import android.widget.Toast;

import androidx.annotation.NonNull;

import c.f.b.c.m.e_2;

public class RegisterFailureHandler implements e_2{
    public final RegisterFragment registerFragment;

    public RegisterFailureHandler(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void a(@NonNull Exception e) {
        if(registerFragment.getActivity()!=null){
            Toast.makeText(registerFragment.getActivity(),"Failure: " + e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}
