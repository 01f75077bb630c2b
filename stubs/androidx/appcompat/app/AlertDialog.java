// Stand-in for AndroidX AlertDialog: a framework Dialog whose AlertController alert shows the title,
// message and buttons; the Builder carries its settings in AlertController.AlertParams params and create() makes the dialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;


public class AlertDialog extends Dialog {
    public final AlertController alert;

    AlertDialog(Context context) {
        super(context, alertTheme(context));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert = new AlertController(this);
    }

    private static int alertTheme(Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true) ? value.resourceId : 0;
    }

    /** Sets the button for which (DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL). */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        alert.setButton(which, text, listener);
    }

    @Override
    public void setTitle(CharSequence title) {
        alert.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(alert.install());
    }

    /**
     * This Builder has no setters, so settings go straight into params, unlike AndroidX's Builder
     * with setTitle, setMessage and button setters.
     */
    public static class Builder {
        public AlertController.AlertParams params = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            params.apply(dialog.alert);
            return dialog;
        }
    }
}
