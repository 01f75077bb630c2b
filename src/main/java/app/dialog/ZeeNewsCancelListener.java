/*
 * Dialog button handler that cancels the dialog it belongs to on any button press; it also keeps
 * the host activity it was constructed with.
 */
package app.dialog;

import android.content.DialogInterface;

import com.galmenia.smartearn.Activities.ZeeNews;

public class ZeeNewsCancelListener implements DialogInterface.OnClickListener {
    public final ZeeNews activity;

    public ZeeNewsCancelListener(ZeeNews activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
