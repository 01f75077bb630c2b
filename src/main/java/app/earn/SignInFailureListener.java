package app.earn;

import c.f.b.c.m.e_2;

import com.galmenia.smartearn.MainActivity;

public class SignInFailureListener implements e_2 {
    public final MainActivity activity;
    public SignInFailureListener(MainActivity a) { this.activity = a; }

    @Override
    public void a(Exception e) { }
}
