package com.galmenia.smartearn;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.earn.GamesApi;
import app.earn.GamesCallback;
import app.recycler.GamesAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import com.galmenia.smartearn.Models.GameModel;
import com.mjs.smartearn.R;

import retrofit2.Retrofit;

import java.util.List;
import retrofit2.converter.gson.GsonConverterFactory;

// The game catalogue from the games API; GamesCallback fills the list.
public class AtmeGames extends AppCompatActivity {
    public List<GameModel> gameList;
    public GamesAdapter gamesAdapter;
    public RecyclerView recyclerView;
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atme_games);
        // The dialog is shown before the request goes out and cannot be dismissed by back or
        // outside taps; nothing in this class closes it.
        progressDialog = new Dialog(AtmeGames.this, R.style.Dialog);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        recyclerView = findViewById(R.id.recyclerView);
        // A vertical, non-reversed list; the adapter is not attached here.
        recyclerView.setLayoutManager(new LinearLayoutManager(AtmeGames.this, LinearLayoutManager.VERTICAL, false));
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires the base URL to end with a slash, or build() throws.
        builder.baseUrl("https://YOUR_GAMES_API/");
        // Without a converter Retrofit cannot turn the JSON response body into model objects.
        builder.converterFactories.add(new GsonConverterFactory(new Gson()));
        // enqueue is asynchronous, so onCreate returns at once; GamesCallback receives this
        // activity and handles the response on the main thread.
        builder.build().create(GamesApi.class).getGames().enqueue(new GamesCallback(this));
    }
}
