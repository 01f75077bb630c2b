/*
 * Failure listener registered on the ReferralEarnings/<uid> write. While the fragment is attached
 * it toasts "Failure: " plus the exception message. Unlike GoogleSignInFailureListener, it leaves
 * the progress dialog untouched.
 */
package app.auth;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public class RegisterFailureHandler implements OnFailureListener{
    public final RegisterFragment registerFragment;

    public RegisterFailureHandler(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        if(registerFragment.getActivity()!=null){
            Toast.makeText(registerFragment.getActivity(),"Failure: " + e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}
