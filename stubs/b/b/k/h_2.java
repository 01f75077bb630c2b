// Stand-in for AndroidX AlertDialog (obfuscated name): a framework Dialog whose AlertController c shows the title,
// message and buttons; the builder a_2 carries its settings in AlertController.b_2 a and a() creates the dialog.
package b.b.k;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;

import androidx.appcompat.app.AlertController;

public class h_2 extends Dialog {
    public final AlertController c;

    h_2(Context context) {
        super(context, alertTheme(context));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        c = new AlertController(this);
    }

    private static int alertTheme(Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true) ? value.resourceId : 0;
    }

    /** Sets the button for which (DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL). */
    public void a(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        c.setButton(which, text, listener);
    }

    @Override
    public void setTitle(CharSequence title) {
        c.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(c.install());
    }

    public static class a_2 {
        public AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public h_2 a() {
            h_2 dialog = new h_2(context);
            a.apply(dialog.c);
            return dialog;
        }
    }
}
