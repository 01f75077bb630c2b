package com.galmenia.smartearn;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.earn.GameButtonsSetup;

import b.b.k.i_2;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;
import c.k.b.u;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;

// A catalogue game's details; back from playing it, the reward dialog offers the +100 claim (GameButtonsSetup).
public class AtmeGamesDeatils extends i_2 {
    public View claimButton, closeButton;
    public String placementId = "rewardedVideo";
    public boolean isSignedIn, hasBonus, gameStarted;
    public String referrerUid;
    public MediaPlayer animator;
    public Dialog rewardDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atme_games_details);
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.gameName)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.gameDesc)).setText(intent.getStringExtra("desc"));
        ((TextView) findViewById(R.id.gameCategory)).setText("Category: " + intent.getStringExtra("category"));
        ((TextView) findViewById(R.id.gameCreation)).setText("Added: " + intent.getStringExtra("creation"));
        ((TextView) findViewById(R.id.gamePlayed)).setText("Played: " + intent.getStringExtra("gPlayed"));
        ((TextView) findViewById(R.id.gameUrl)).setText(intent.getStringExtra("url"));
        u.a().a(intent.getStringExtra("thumbnail")).a((ImageView) findViewById(R.id.gameThumbnail), null);
        animator = MediaPlayer.create(this, R.raw.cc);
        rewardDialog = new Dialog(this, R.style.Dialog);
        rewardDialog.setContentView(R.layout.atme_game_reward);
        rewardDialog.setCancelable(false);
        rewardDialog.setCanceledOnTouchOutside(false);
        claimButton = rewardDialog.findViewById(R.id.claim);
        closeButton = rewardDialog.findViewById(R.id.close);
        isSignedIn = FirebaseAuth.getInstance().f != null;
        if (isSignedIn) {
            j_2.b().a("User").c(((zzn) FirebaseAuth.getInstance().f).b.a_5).b(new c.f.c.m.v() {
                @Override
                public void a(a_2 dataSnapshot) {
                    Earn earn = c.f.c.m.z.b1.q.a_2.a(dataSnapshot.a.a_5.getValue(), Earn.class);
                    if (earn != null) {
                        hasBonus = earn.isReferred();
                        if (hasBonus) {
                            referrerUid = earn.getReferredBy();
                        }
                    }
                }

                @Override
                public void a(b_2 databaseError) {
                }
            });
        }
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameStarted = true;
                Intent game = new Intent(AtmeGamesDeatils.this, GameWebview.class);
                game.putExtra("url", intent.getStringExtra("url"));
                game.putExtra("title", intent.getStringExtra("name"));
                startActivity(game);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gameStarted) {
            rewardDialog.show();
            new Handler().postDelayed(new GameButtonsSetup(this), 1000);
        }
    }
}
