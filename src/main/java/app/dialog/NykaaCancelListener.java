/*
 * Dialog button listener that cancels its dialog, whatever button was pressed.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.smartearn.Activities.Nykaa;

public class NykaaCancelListener implements DialogInterface.OnClickListener {

    public final Nykaa activity;

    public NykaaCancelListener(Nykaa activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also triggers any cancel listener on the dialog; the Nykaa activity field is
        // not used by onClick.
        dialog.cancel();
    }
}
