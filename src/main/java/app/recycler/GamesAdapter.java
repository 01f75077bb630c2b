/*
 * Binds GameModel items to rows showing a name and a Picasso-loaded thumbnail, and gives each
 * row's container a GameClickListener that opens the game's details. The holder is an inner class
 * and the listener reads games and context straight from this adapter, so the list must stay in
 * step with what RecyclerView was last told.
 */
package app.recycler;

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

import com.galmenia.smartearn.Models.GameModel;
import com.mjs.smartearn.R;

import java.util.List;

public class GamesAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference, not copied.
     */
    public List<GameModel> games;

    public GamesAdapter(Context context, List<GameModel> gameList) {
        this.context = context;
        games = gameList;
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView gameName;
        public RelativeLayout container;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumb_nail);
            gameName = itemView.findViewById(R.id.game_name);
            container = itemView.findViewById(R.id.relativeLayout);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.atmegame_item, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns a GameViewHolder.
        final GameViewHolder gameViewHolder = (GameViewHolder) holder;
        gameViewHolder.gameName.setText(games.get(position).getGname());

        Picasso.get()
                .load(games.get(position).getThumbnail())
                .into(gameViewHolder.thumbnail, null);

        // Holder and position are passed so the listener can find the thumbnail for the shared
        // transition and the game whose details it sends.
        gameViewHolder.container.setOnClickListener(new GameClickListener(GamesAdapter.this, gameViewHolder, position));
    }


    @Override
    public int getItemCount() {
        return games.size();
    }
}
