/*
 * Failure listener that ignores the exception: no toast and no dialog change, so the user sees
 * nothing when this failure happens.
 */
package app.earn;

import com.google.android.gms.tasks.OnFailureListener;

import com.galmenia.smartearn.MainActivity;

public class SignInFailureListener implements OnFailureListener {
    public final MainActivity activity;
    public SignInFailureListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onFailure(Exception e) { }
}
