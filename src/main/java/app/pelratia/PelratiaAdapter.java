/*
 * Shows a list of Pelratia offers in a RecyclerView, one inflated row per data item holding the
 * offer's anchor, its reward anchor and an icon fetched with Picasso. Each bind copies the offer's
 * reward, category, link and payout fields into a fresh PelratiaItemClickListener, which opens the
 * details screen when the row is tapped. The list passed in is held by reference, so it must stay
 * in step with getItemCount and any notify calls made on this adapter.
 */
package app.pelratia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.galmenia.smartearn.PelraTia.data;
import com.mjs.smartearn.R;

import java.util.ArrayList;
import java.util.List;

public class PelratiaAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held, not copied; the row count and every bind read it directly.
     */
    public List<data> items;

    public PelratiaAdapter(Context context, List<data> items) {
        this.context = context;
        this.items = items;
    }

    public class PelratiaViewHolder extends RecyclerView.ViewHolder {

        public TextView anchorName;
        public TextView rewardAnchorName;
        public ImageView icon;
        public RelativeLayout clickArea;

        public PelratiaViewHolder(@NonNull View itemView) {

            super(itemView);
            // This id comes from com.tapr.R rather than the app's own R class.
            icon = itemView.findViewById(com.tapr.R.id.icon);
            anchorName = itemView.findViewById(R.id.anchor_name);
            rewardAnchorName = itemView.findViewById(R.id.pelratia_reward_anchor_name);
            clickArea = itemView.findViewById(R.id.click);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pelratia_android_item, parent, false);
        return new PelratiaAdapter.PelratiaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a PelratiaViewHolder.
        final PelratiaViewHolder pelratiaViewHolder = (PelratiaViewHolder) holder;
        pelratiaViewHolder.anchorName.setText(items.get(position).getAnchor());
        pelratiaViewHolder.rewardAnchorName.setText(items.get(position).getPelratia_rewards().getAnchor());

        // Picasso replaces any earlier request for the same ImageView, so a recycled row does not
        // receive the previous offer's late icon.
        Picasso.get()
                .load(items.get(position).getCreatives().getIcon())
                .into(pelratiaViewHolder.icon, null);

        // Values are read out now so the listener keeps this row's data even if the holder is
        // later rebound to another position.
        String rewardName = items.get(position).getPelratia_rewards().getAnchor();
        String requirements = items.get(position).getPelratia_rewards().getRequirements();
        String description = items.get(position).getPelratia_rewards().getDescription();
        String anchor = items.get(position).getAnchor();
        ArrayList categories = items.get(position).getCategories();
        String clickUrl = items.get(position).getClick_url();
        String icon = items.get(position).getCreatives().getIcon();
        String payout = items.get(position).getPayout();

        // A new listener per bind replaces the one left from the row's previous position.
        pelratiaViewHolder.clickArea.setOnClickListener(new PelratiaItemClickListener(PelratiaAdapter.this, rewardName,
                requirements, description, anchor, categories, clickUrl, icon, payout));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
