/*
 * Dialog button listener that cancels its dialog, whichever button is pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.smartearn.Activities.Jio;

public class JioCancelListener implements DialogInterface.OnClickListener {

    public final Jio activity;

    public JioCancelListener(Jio activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also runs the dialog's cancel listener, if one is set; the stored Jio activity
        // is not read here.
        dialog.cancel();
    }
}
