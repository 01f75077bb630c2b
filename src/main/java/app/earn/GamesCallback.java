package app.earn;

import android.widget.Toast;

import app.recycler.GamesAdapter;

import com.galmenia.smartearn.AtmeGames;
import com.galmenia.smartearn.Models.GameModel;

import j.b_2;
import j.d_2;
import j.e0;

import java.util.List;

public class GamesCallback implements d_2<List<GameModel>> {
    public final AtmeGames activity;

    public GamesCallback(AtmeGames a) { this.activity = a; }

    @Override
    public void onResponse(b_2<List<GameModel>> call, e0<List<GameModel>> response) {
        if (response.b == null) {
            activity.progressDialog.dismiss();
            return;
        }
        activity.gameList = response.b;
        activity.gamesAdapter = new GamesAdapter(activity, activity.gameList);
        activity.recyclerView.setAdapter(activity.gamesAdapter);
        activity.gamesAdapter.a.b();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(b_2<List<GameModel>> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
