package app.auth;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import c.f.b.c.m.d_2;
import c.f.b.c.m.i_2;

import com.galmenia.smartearn.Fragments.ReferEarnActivity;

/**
 * Completion handler for the short-link request in referFriend. It forwards the link to
 * ReferEarnActivity under the "referLink" extra.
 */
public class ReferLinkListener implements d_2<c.f.c.o.d_2> {
    public final ProfileFragment profileFragment;

    public ReferLinkListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void a(@NonNull i_2<c.f.c.o.d_2> task) {
        if (task.d()) {
            // With a null result, shortLink keeps whatever it held before, and that value goes
            // into the intent.
            if (task.b() != null)
                profileFragment.shortLink = task.b().d();
            this.profileFragment.progressDialog.dismiss();
            Intent intent = new Intent(this.profileFragment.getActivity(), ReferEarnActivity.class);
            intent.putExtra("referLink", profileFragment.shortLink.toString());
            this.profileFragment.startActivity(intent);
        } else {
            // Both branches dismiss the dialog that referFriend showed.
            this.profileFragment.progressDialog.dismiss();
            Toast toast = Toast.makeText(profileFragment.getActivity(), "Link not generated check your connections", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
