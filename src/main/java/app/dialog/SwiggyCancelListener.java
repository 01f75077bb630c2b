/*
 * Dialog button listener that cancels its dialog for any button.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.smartearn.Activities.Swiggy;

public class SwiggyCancelListener implements DialogInterface.OnClickListener {

    public final Swiggy activity;

    public SwiggyCancelListener(Swiggy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also fires the dialog's cancel listener, if any; onClick never reads the stored
        // Swiggy activity.
        dialog.cancel();
    }
}
