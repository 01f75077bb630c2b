/*
 * Dialog button handler that cancels the dialog it belongs to on any button press; it also keeps
 * the host activity it was constructed with there.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.smartearn.Activities.TataCliq;

public class TataCliqCancelListener implements DialogInterface.OnClickListener {
    public final TataCliq activity;

    public TataCliqCancelListener(TataCliq activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
