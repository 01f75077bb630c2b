/*
 * Handles the result of building a short dynamic link for the Redeem screen. On success it stores
 * the link in shareUri, closes the progress dialog and opens the system share chooser with the
 * link as plain text. On failure it closes the dialog and asks the user to check the connection.
 */
package app.earn;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.galmenia.smartearn.Redeem;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class RedeemShareListener implements OnCompleteListener<ShortDynamicLink> {
    public final Redeem redeemActivity;

    public RedeemShareListener(Redeem redeem) {
        redeemActivity = redeem;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            // If the result is null, shareUri keeps whatever value it already had, and that value
            // is what gets shared.
            if (task.getResult() != null) {
                Uri shortLink = task.getResult().getShortLink();
                redeemActivity.shareUri = shortLink;
            }
            redeemActivity.progressDialog.dismiss();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, redeemActivity.shareUri.toString());
            // createChooser shows the app picker every time instead of using a saved default.
            redeemActivity.startActivity(Intent.createChooser(sendIntent, "Share Via: "));
        } else {
            redeemActivity.progressDialog.dismiss();
            Toast toast = Toast.makeText(redeemActivity, "Link not generated check your connections", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
