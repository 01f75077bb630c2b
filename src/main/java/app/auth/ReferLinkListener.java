/*
 * Handles the result of ProfileFragment's short-link request. On success it stores the short link
 * on the fragment, dismisses the fragment's progress dialog and opens ReferEarnActivity with the
 * link in the "referLink" extra; on failure it dismisses the dialog and shows a short toast asking
 * the user to check the connection.
 */
package app.auth;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.galmenia.smartearn.Fragments.ReferEarnActivity;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class ReferLinkListener implements OnCompleteListener<ShortDynamicLink> {
    /**
     * The fragment whose shortLink and progressDialog are used and whose activity launches the
     * next screen; set once in the constructor.
     */
    public final ProfileFragment profileFragment;

    public ReferLinkListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            // A null result leaves shortLink at whatever an earlier successful request stored.
            if (task.getResult() != null)
                profileFragment.shortLink = task.getResult().getShortLink();
            this.profileFragment.progressDialog.dismiss();
            Intent intent = new Intent(this.profileFragment.getActivity(), ReferEarnActivity.class);
            intent.putExtra("referLink", profileFragment.shortLink.toString());
            this.profileFragment.startActivity(intent);
        } else {
            this.profileFragment.progressDialog.dismiss();
            Toast toast = Toast.makeText(profileFragment.getActivity(), "Link not generated check your connections", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
