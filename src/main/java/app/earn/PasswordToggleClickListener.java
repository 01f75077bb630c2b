/*
 * Switches a password field between masked and plain text on each click, swapping the eye icon to
 * match.
 */
package app.earn;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galmenia.smartearn.DynamicLinkHandler;
import com.mjs.smartearn.R;

public class PasswordToggleClickListener implements View.OnClickListener {

    public final EditText passwordField;
    public final ImageView toggleIcon;

    public PasswordToggleClickListener(DynamicLinkHandler dynamicLinkHandler, EditText password, ImageView showPassword) {
        passwordField = password;
        toggleIcon = showPassword;


    }

    @Override
    public void onClick(View view) {
        // equals works here because getInstance returns one shared PasswordTransformationMethod
        // object.
        if (passwordField.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {//If current password field state is hidden
            toggleIcon.setImageResource(R.mipmap.lockedeye);//change icon to lockedeye icon
            passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//change password field state to VISIBLE.
        } else {
            // Any other transformation, including the plain-text one set above, leads back to
            // masking, so each click flips the state.
            toggleIcon.setImageResource(R.mipmap.eye);
            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
