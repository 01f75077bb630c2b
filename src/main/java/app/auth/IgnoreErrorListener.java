/*
 * Failure listener that ignores every error and does not keep its constructor argument.
 */
package app.auth;

import com.google.android.gms.tasks.OnFailureListener;

public class IgnoreErrorListener implements OnFailureListener {

    public IgnoreErrorListener(LoginFragment loginFragment) {
    }

    @Override
    public void onFailure(Exception e) {

    }
}
