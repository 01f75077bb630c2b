package com.galmenia.smartearn;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.earn.GamesApi;
import app.earn.GamesCallback;
import app.recycler.GamesAdapter;

import b.b.k.i_2;

import c.f.d.e_2;

import com.galmenia.smartearn.Models.GameModel;
import com.mjs.smartearn.R;

import j.f0;

import java.util.List;

// The game catalogue from the games API; GamesCallback fills the list.
public class AtmeGames extends i_2 {
    public List<GameModel> gameList;
    public GamesAdapter gamesAdapter;
    public RecyclerView recyclerView;
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atme_games);
        progressDialog = new Dialog(AtmeGames.this, R.style.Dialog);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(AtmeGames.this, LinearLayoutManager.VERTICAL, false));
        f0.b_2 builder = new f0.b_2();
        builder.a("https://YOUR_GAMES_API/");
        builder.d.add(new j.k0.a.a_2(new e_2()));
        builder.a().a(GamesApi.class).getGames().a(new GamesCallback(this));
    }
}
