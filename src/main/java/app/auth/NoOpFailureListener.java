/*
 * Failure listener that ignores the exception; its constructor takes a RegisterFragment but keeps
 * no reference to it.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public class NoOpFailureListener implements OnFailureListener{
    public NoOpFailureListener(RegisterFragment registerFragment) {
        //Do Nothing
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        //do nothing
    }
}
