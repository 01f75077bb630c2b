package app.auth;

import c.f.b.c.m.e_2;

public class IgnoreErrorListener implements e_2 {

    public IgnoreErrorListener(LoginFragment loginFragment) {
    }

    @Override
    public void a(Exception e) {

    }
}
