/*
 * Dialog button handler that cancels the dialog it belongs to on any button press, whichever one
 * it is; it also keeps the host activity it was constructed with.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.smartearn.Activities.NykaaFashion;

public class NykaaFashionCancelListener implements DialogInterface.OnClickListener {
    public final NykaaFashion activity;

    public NykaaFashionCancelListener(NykaaFashion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
