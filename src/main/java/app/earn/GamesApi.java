package app.earn;

import com.galmenia.smartearn.Models.GameModel;

import j.b_2;

import java.util.List;

// The game catalogue AtmeGames lists.
public interface GamesApi {
    @j.l0.d_2("games")
    b_2<List<GameModel>> getGames();
}
