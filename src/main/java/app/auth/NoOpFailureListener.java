package app.auth;

import androidx.annotation.NonNull;

import c.f.b.c.m.e_2;

public class NoOpFailureListener implements e_2{
    public NoOpFailureListener(RegisterFragment registerFragment) {
        //Do Nothing
    }

    @Override
    public void a(@NonNull Exception e) {
        //do nothing
    }
}
