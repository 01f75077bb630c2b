/*
 * Dialog button handler that cancels the dialog it belongs to on any button press; it also keeps
 * the host activity it was constructed with there.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.smartearn.Activities.ClearTrip;

public class ClearTripCancelListener implements DialogInterface.OnClickListener {
    public final ClearTrip activity;

    public ClearTripCancelListener(ClearTrip activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
