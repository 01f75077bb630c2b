/*
 * Handles the result of building a short dynamic link for FriendsCommission. On success it stores
 * the link in shareUri, closes the progress dialog and opens the system share chooser with the
 * link as plain text. On failure it closes the dialog and asks the user to check the connection.
 */
package app.earn;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.galmenia.smartearn.FriendsCommission;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class FriendsShareListener implements OnCompleteListener<ShortDynamicLink> {
    public final FriendsCommission commission;

    public FriendsShareListener(FriendsCommission friendsCommission) {
        commission = friendsCommission;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            // If the result is null, shareUri keeps whatever value it already had, and that value
            // is what gets shared.
            if (task.getResult() != null) {
                Uri shortLink = task.getResult().getShortLink();
                commission.shareUri = shortLink;
            }
            commission.linkProgressDialog.dismiss();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, commission.shareUri.toString());
            // createChooser shows the app picker every time instead of using a saved default.
            commission.startActivity(Intent.createChooser(sendIntent, "Share Via: "));
        } else {
            commission.linkProgressDialog.dismiss();
            Toast toast = Toast.makeText(commission, "Link not generated check your connections", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
