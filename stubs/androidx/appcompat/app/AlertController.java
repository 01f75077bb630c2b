// Stand-in for AndroidX AlertController: builds an alert dialog's view (title, message f shown in F, buttons that call
// their listener and then dismiss the dialog). AlertParams holds a builder's settings.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertController {
    public CharSequence message;
    public TextView messageView;
    private final Dialog dialog;
    private CharSequence title;
    private TextView titleView;
    // Indexed by -which - 1: positive, negative, neutral.
    private final CharSequence[] buttonText = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListener = new DialogInterface.OnClickListener[3];

    public AlertController(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) show(titleView, title);
    }

    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        // A value of which other than the three button constants fails here with an array index
        // error, where AndroidX throws IllegalArgumentException.
        buttonText[-which - 1] = text;
        buttonListener[-which - 1] = listener;
    }

    /** The dialog's content view; the message view F exists from here on. */
    public View install() {
        Context context = dialog.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (24 * dp), (int) (20 * dp), (int) (24 * dp), (int) (8 * dp));
        titleView = new TextView(context);
        titleView.setTextAppearance(context, android.R.style.TextAppearance_Material_Title);
        show(titleView, title);
        root.addView(titleView);
        messageView = new TextView(context);
        messageView.setTextAppearance(context, android.R.style.TextAppearance_Material_Subhead);
        messageView.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        show(messageView, message);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        for (int which : new int[]{DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            final int w = which;
            if (buttonText[-w - 1] == null) continue;
            Button button = new Button(context, null, android.R.attr.buttonBarButtonStyle);
            button.setText(buttonText[-w - 1]);
            button.setOnClickListener(v -> {
                if (buttonListener[-w - 1] != null) buttonListener[-w - 1].onClick(dialog, w);
                dialog.dismiss();
            });
            buttons.addView(button);
        }
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** A builder's settings: title f, message h, positive button i/j, negative button k/l. */
    public static class AlertParams {
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;

        /**
         * Only the title, message and the positive and negative buttons carry over here;
         * AndroidX's AlertParams also applies an icon, a neutral button, list items and a custom
         * view.
         */
        public void apply(AlertController controller) {
            controller.setTitle(title);
            controller.message = message;
            if (positiveButtonText != null) controller.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonListener);
            if (negativeButtonText != null) controller.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener);
        }
    }
}
