package app.earn;

import com.google.android.gms.tasks.OnFailureListener;

import com.galmenia.smartearn.MainActivity;

public class SignInFailureListener implements OnFailureListener {
    public final MainActivity activity;
    public SignInFailureListener(MainActivity a) { this.activity = a; }

    @Override
    public void onFailure(Exception e) { }
}
