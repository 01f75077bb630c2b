/*
 * Starts the Google sign-in flow from the activity held by DynamicLinkHandler when the button is
 * clicked.
 */
package app.earn;

import android.content.Intent;
import android.view.View;

import com.galmenia.smartearn.DynamicLinkHandler;

public class GoogleSignInClickListener implements View.OnClickListener {

    public final DynamicLinkHandler owner;

    public GoogleSignInClickListener(DynamicLinkHandler dynamicLinkHandler) {
        owner = dynamicLinkHandler;
    }

    @Override
    public void onClick(View view) {
        Intent i = owner.activity.googleSignInClient.getSignInIntent();
        // The result arrives in the activity's onActivityResult under request code 9001, which its
        // handler must match.
        owner.activity.startActivityForResult(i, 9001);
    }
}
