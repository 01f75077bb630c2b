/*
 * Retrofit interface with a single GET on the relative path "games", which returns a list of
 * GameModel.
 */
package app.earn;

import com.galmenia.smartearn.Models.GameModel;

import retrofit2.Call;

import java.util.List;
import retrofit2.http.GET;

// The game catalogue AtmeGames lists.
public interface GamesApi {
    @GET("games")
    Call<List<GameModel>> getGames();
}
