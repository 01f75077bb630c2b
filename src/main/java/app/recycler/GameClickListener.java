/*
 * On a game row tap, opens AtmeGamesDeatils with the game's details as extras, animating the row's
 * thumbnail as a shared element where the platform supports it.
 */
package app.recycler;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.galmenia.smartearn.AtmeGamesDeatils;

public class GameClickListener implements View.OnClickListener {

    public final GamesAdapter adapter;
    public final GamesAdapter.GameViewHolder holder;
    /**
     * Fixed when the row was bound; the game is looked up in adapter.games only at click time.
     */
    public final int position;

    public GameClickListener(GamesAdapter adapter, GamesAdapter.GameViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AtmeGamesDeatils.class);

        // The adapter's context must be an Activity, or this cast throws.
        Activity activity = (Activity) adapter.context;
        ImageView sharedImageView = holder.thumbnail;
        String transitionName = ViewCompat.getTransitionName(sharedImageView);
        Bundle options = null;

        // Below Lollipop, options stays null and the screen opens with the default transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            options = ActivityOptions.makeSceneTransitionAnimation(activity, sharedImageView, transitionName).toBundle();
        }
        intent.putExtra("desc", adapter.games.get(position).getgDesc());
        intent.putExtra("url", adapter.games.get(position).getgUrl());
        intent.putExtra("name", adapter.games.get(position).getGname());
        // The "thumbnail" extra carries getWall(), not the getThumbnail() image the row displays.
        intent.putExtra("thumbnail", adapter.games.get(position).getWall());
        intent.putExtra("creation", adapter.games.get(position).getCreation_date());
        intent.putExtra("gPlayed", adapter.games.get(position).getgPlayed());
        intent.putExtra("category", adapter.games.get(position).getCategory());
        adapter.context.startActivity(intent, options);
    }
}
