/*
 * Handles the result of resolving a pending Firebase Dynamic Link for MainActivity. It stores the
 * deep link and a referral code cut from it on the activity, then wires up and shows the
 * activity's reward-link sign-up dialog. All state is shared through the activity's public fields
 * dynamicLink, referralCode and rewardLinkDialog, so onCreate must build the dialog before it
 * registers this handler.
 */
package com.galmenia.smartearn;

import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.earn.GoogleSignInClickListener;
import app.earn.PasswordToggleClickListener;
import app.earn.RegisterClickListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.mjs.smartearn.R;

public class DynamicLinkHandler implements OnSuccessListener {

    public final MainActivity activity;

    public DynamicLinkHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The task result arrives untyped. A null result means there is no pending link, and then
        // nothing on the activity is changed.
        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) result;
        if (pendingDynamicLinkData != null) {
            DynamicLinkData linkData = pendingDynamicLinkData.dynamicLinkData;
            Uri deepLink = null;
            if (linkData != null) {
                String link = linkData.deepLink;
                if (link != null) {
                    deepLink = Uri.parse(link);
                }
            }
            // Records the resolved link, or null when the link data carries no deep link.
            activity.dynamicLink = deepLink;
            // Opened without a link: no referral, so no dialog.
            if (deepLink == null) return;
            // Only reached with a non-null link, so toString cannot fail here.
            String url = activity.dynamicLink.toString();
            try {
                int length = url.length();
                // The code is everything after the last '?'. For "a/b?k=1?abc" it is "abc". With
                // no '?', lastIndexOf gives -1 and the whole URL becomes the code.
                int lastQuestionMark = url.lastIndexOf("?");
                activity.referralCode = url.substring(lastQuestionMark + 1, length);
            } catch (Exception e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            Toast.makeText(activity, "Sign Up " + activity.referralCode, Toast.LENGTH_SHORT).show();

            // These ids must exist in the reward_link layout that onCreate set on this dialog, or
            // the lookups return null.
            EditText username = activity.rewardLinkDialog.findViewById(R.id.username);
            EditText email = activity.rewardLinkDialog.findViewById(R.id.email);
            EditText password = activity.rewardLinkDialog.findViewById(R.id.password);
            RelativeLayout google = activity.rewardLinkDialog.findViewById(R.id.google);
            // Each listener receives this handler, which gives it the activity and the input
            // fields it needs.
            google.setOnClickListener(new GoogleSignInClickListener(this));
            final ImageView secure = activity.rewardLinkDialog.findViewById(R.id.secure);
            secure.setOnClickListener(new PasswordToggleClickListener(this, password, secure));
            RelativeLayout register = activity.rewardLinkDialog.findViewById(R.id.register);
            register.setOnClickListener(new RegisterClickListener(this, email, password, username));

            // The dialog was made non-cancelable in onCreate, so Back and outside touches do not
            // close it.
            activity.rewardLinkDialog.show();
        }
    }
}
