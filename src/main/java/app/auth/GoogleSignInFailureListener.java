/*
 * Handles a failed task for a RegisterFragment by always dismissing its progress dialog and then,
 * only while the fragment is attached to an activity, showing a short toast with the exception
 * message.
 */
package app.auth;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public class GoogleSignInFailureListener implements OnFailureListener {
    public final RegisterFragment host;

    public GoogleSignInFailureListener(RegisterFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        host.progressDialog.dismiss();
        if (host.getActivity() != null) {
            Toast.makeText(host.getActivity(), "Failure: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
