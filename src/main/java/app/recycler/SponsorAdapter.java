/*
 * Shows sponsor banners as image cards, each loaded from the model's image URL with Picasso;
 * tapping a card opens the model's link with an ACTION_VIEW intent through the adapter's context.
 */
package app.recycler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.galmenia.smartearn.Models.SponserModel;
import com.mjs.smartearn.R;

import java.util.ArrayList;

public class SponsorAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference; its size is the row count.
     */
    public ArrayList<SponserModel> sponsors;

    public SponsorAdapter(Context context, ArrayList<SponserModel> sponsors) {
        this.context = context;
        this.sponsors = sponsors;
    }

    public class SponsorViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public CardView card;
        public SponsorViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            card = itemView.findViewById(R.id.cardView);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sponser, parent, false);
        return new SponsorAdapter.SponsorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SponsorViewHolder sponsorViewHolder = (SponsorViewHolder) holder;
        // Fetched once and captured by the click lambda, so a tap uses the sponsor bound to this
        // row at bind time.
        SponserModel model = sponsors.get(position);
        Picasso.get()
                .load(model.getImageUrl())
                .into(sponsorViewHolder.image, null);

        // Each bind sets a new listener, replacing the one from the card's earlier position.
        sponsorViewHolder.card.setOnClickListener((view) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // getLink() must be non-null, since Uri.parse throws on null.
            intent.setData(Uri.parse(model.getLink()));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return sponsors.size();
    }
}
