/*
 * Retrofit callback that fills the games screen. A list in the response replaces activity.gameList
 * and gets a new GamesAdapter on the RecyclerView. Every path (a list, a null body or a failure)
 * dismisses the progress dialog.
 */
package app.earn;

import android.widget.Toast;

import app.recycler.GamesAdapter;

import com.galmenia.smartearn.AtmeGames;
import com.galmenia.smartearn.Models.GameModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class GamesCallback implements Callback<List<GameModel>> {
    public final AtmeGames activity;

    public GamesCallback(AtmeGames activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<List<GameModel>> call, Response<List<GameModel>> response) {
        // Retrofit leaves the body null for non-success HTTP responses, so those only close the
        // dialog and keep whatever list was shown before, with no message.
        if (response.body == null) {
            activity.progressDialog.dismiss();
            return;
        }
        activity.gameList = response.body;
        activity.gamesAdapter = new GamesAdapter(activity, activity.gameList);
        activity.recyclerView.setAdapter(activity.gamesAdapter);
        activity.gamesAdapter.observable.notifyChanged();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<GameModel>> call, Throwable t) {
        activity.progressDialog.dismiss();
        // Network and parse failures show the throwable's message as a short toast.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
