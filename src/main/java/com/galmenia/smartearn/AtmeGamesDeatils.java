/*
 * Shows one game's details from Intent extras, launches it in GameWebview and, on returning, opens
 * a reward dialog. The Intent read in onCreate is held final so the play button can reuse its
 * "url" and "name" extras. When a user is signed in, a live database listener keeps isReferred and
 * referrerUid current. The play click sets gameStarted, and onResume checks that flag to show the
 * reward dialog, then posts GameButtonsSetup one second later. The dialog's buttons, sound player
 * and referral fields are public, so that runnable can reach them through the activity it is
 * given.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

// A catalogue game's details; back from playing it, the reward dialog offers the +100 claim (GameButtonsSetup).
public class AtmeGamesDeatils extends AppCompatActivity {
    /**
     * Views from the reward dialog, found once in onCreate and reused each time the dialog opens.
     */
    public View claimButton, closeButton;
    public String placementId = "rewardedVideo";
    /**
     * gameStarted links the play click to onResume; the referral flags are filled asynchronously
     * by the database listener and stay false or null until it fires.
     */
    public boolean isSignedIn, isReferred, gameStarted;
    public String referrerUid;
    public MediaPlayer coinSound;
    public Dialog rewardDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atme_games_details);
        // Final so the anonymous play listener can read the same Intent later.
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.gameName)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.gameDesc)).setText(intent.getStringExtra("desc"));
        ((TextView) findViewById(R.id.gameCategory)).setText("Category: " + intent.getStringExtra("category"));
        ((TextView) findViewById(R.id.gameCreation)).setText("Added: " + intent.getStringExtra("creation"));
        ((TextView) findViewById(R.id.gamePlayed)).setText("Played: " + intent.getStringExtra("gPlayed"));
        ((TextView) findViewById(R.id.gameUrl)).setText(intent.getStringExtra("url"));
        // Picasso loads the thumbnail asynchronously; the null callback means load failures go
        // unreported.
        Picasso.get().load(intent.getStringExtra("thumbnail")).into((ImageView) findViewById(R.id.gameThumbnail), null);
        coinSound = MediaPlayer.create(this, R.raw.cc);
        // Non-cancelable, so back presses and outside taps cannot close it; only its own buttons
        // can.
        rewardDialog = new Dialog(this, R.style.Dialog);
        rewardDialog.setContentView(R.layout.atme_game_reward);
        rewardDialog.setCancelable(false);
        rewardDialog.setCanceledOnTouchOutside(false);
        claimButton = rewardDialog.findViewById(R.id.claim);
        closeButton = rewardDialog.findViewById(R.id.close);
        // Checked once at creation; signing in later does not attach the listener.
        isSignedIn = FirebaseAuth.getInstance().currentUser != null;
        if (isSignedIn) {
            // addValueEventListener fires once with the current data and again on each change, for
            // as long as the listener stays attached.
            FirebaseDatabase.getInstance().getReference("User").child(((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The result is null when the node holds no value, which the check below
                    // covers.
                    Earn earn = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                    if (earn != null) {
                        isReferred = earn.isReferred();
                        // referrerUid is only overwritten when the user is referred, so it keeps
                        // any earlier value otherwise.
                        if (isReferred) {
                            referrerUid = earn.getReferredBy();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before startActivity so that onResume, on return from the game, sees
                // it and shows the reward dialog.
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
        // onResume also runs on first launch, when the flag is still false, so the dialog appears
        // only after a play click. The flag is never reset here, so every later resume reopens the
        // dialog.
        if (gameStarted) {
            rewardDialog.show();
            // A no-argument Handler posts to the current (main) thread's looper; GameButtonsSetup
            // runs one second after the dialog appears.
            new Handler().postDelayed(new GameButtonsSetup(this), 1000);
        }
    }
}
