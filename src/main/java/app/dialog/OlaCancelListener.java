/*
 * Dialog button handler that cancels the dialog it belongs to on any button press; it also keeps
 * the host activity it was constructed with.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.smartearn.Activities.Ola;

public class OlaCancelListener implements DialogInterface.OnClickListener {
    public final Ola activity;

    public OlaCancelListener(Ola activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
