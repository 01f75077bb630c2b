/*
 * Handles taps in two modes, chosen by whether an adapter was given. From a list row it packs the
 * offer's fields into an Intent for PelratiaAndroidItemDetailsActivity; from the details screen it
 * opens the offer's click URL in whatever app handles it.
 */
package app.pelratia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galmenia.smartearn.PelraTia.PelratiaAndroidItemDetailsActivity;

import java.util.ArrayList;

public class PelratiaItemClickListener implements View.OnClickListener {

    public final PelratiaAdapter adapter;
    public final String rewardName;
    public final String requirements;
    public final String description;
    public final String anchor;
    public final ArrayList categories;
    public final String clickUrl;
    public final String icon;
    public final String payout;

    public PelratiaItemClickListener(PelratiaAdapter adapter, String rewardName, String requirements, String description, String anchor, ArrayList categories, String clickUrl, String icon, String payout) {
        this.adapter = adapter;
        this.rewardName = rewardName;
        this.requirements = requirements;
        this.description = description;
        this.anchor = anchor;
        this.categories = categories;
        this.clickUrl = clickUrl;
        this.icon = icon;
        this.payout = payout;
    }

    // The details screen's button: opens the offer's clickUrl.
    public PelratiaItemClickListener(PelratiaAndroidItemDetailsActivity details) {
        this(null, null, null, null, null, null, details.clickUrl, null, null);
    }

    @Override
    public void onClick(View v) {
        // A null adapter means the details-screen constructor built this listener, so only
        // clickUrl is set.
        if (adapter == null) {
            // Uses the tapped view's context because there is no adapter to supply one; clickUrl
            // must be non-null, since Uri.parse throws on null.
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)));
            return;
        }
        // Explicit Intent to the details screen; each field travels as an extra under its own
        // string key.
        Intent intent = new Intent(adapter.context, PelratiaAndroidItemDetailsActivity.class);
        intent.putExtra("pelratiaRewardName", rewardName);
        intent.putExtra("requirements", requirements);
        intent.putExtra("description", description);
        intent.putExtra("anchor", anchor);
        // The raw ArrayList goes in as a string-list extra, so its elements are carried as
        // strings.
        intent.putStringArrayListExtra("categories", categories);
        intent.putExtra("clickUrl", clickUrl);
        intent.putExtra("icon", icon);
        intent.putExtra("payout", payout);
        adapter.context.startActivity(intent);
    }
}
