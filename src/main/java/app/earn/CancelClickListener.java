/*
 * Handles a dialog button by cancelling the dialog it was pressed on, which also dismisses it and
 * fires any cancel listener set on that dialog.
 */
package app.earn;

import android.content.DialogInterface;

import com.galmenia.smartearn.GameWebview;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final GameWebview webview;

    public CancelClickListener(GameWebview webview) {
        this.webview = webview;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
