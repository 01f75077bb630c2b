/*
 * Handles a dialog button by cancelling the dialog it belongs to; the click triggers no other
 * action.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.galmenia.smartearn.Games.Dart;

public class DartCancelListener implements DialogInterface.OnClickListener {
    public final Dart activity;

    public DartCancelListener(Dart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
