/*
 * Dialog button listener that cancels its dialog, regardless of which button.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.smartearn.Activities.ZEE5;

public class ZEE5CancelListener implements DialogInterface.OnClickListener {

    public final ZEE5 activity;

    public ZEE5CancelListener(ZEE5 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also invokes any cancel listener set on the dialog; the ZEE5 activity field
        // goes unused here.
        dialog.cancel();
    }
}
