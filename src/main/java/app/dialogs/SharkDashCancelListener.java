/*
 * Handles a dialog button by cancelling the dialog it was clicked in; nothing else happens on the
 * SharkDash screen.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.galmenia.smartearn.Games.SharkDash;

public class SharkDashCancelListener implements DialogInterface.OnClickListener {
    public final SharkDash activity;

    public SharkDashCancelListener(SharkDash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
