/*
 * Shows the user's coin balance and a set of PayPal reward tiers, and opens the Redeem screen for
 * a tier once the balance covers its price. onCreate fixes the font scale and night mode, inflates
 * the layout, then attaches two persistent Firebase Realtime Database listeners. One compares a
 * remote version string with a hard-coded one and blocks the screen with an update dialog when
 * they differ. The other keeps the coins field and its label in step with the user's record. Each
 * tier's click handler reads that shared coins field when tapped, so the check uses the latest
 * balance the listener has delivered.
 */
package com.galmenia.smartearn;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Models.UpdateModel;
import com.google.firebase.auth.FirebaseAuth;
import com.mjs.smartearn.R;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class WithdrawPaypal extends AppCompatActivity {
    /**
     * Balance copied from the user's coins value by the listener below; it stays 0 until the first
     * snapshot arrives, so every tier shows the not-enough toast before then.
     */
    public int coins;
    public TextView totalCoinsView;
    /**
     * Compared by string equality with the remote version, so any difference, older or newer,
     * triggers the update dialog.
     */
    public String currentVersion;
    /**
     * Created once and reused across version snapshots, so a later matching snapshot can dismiss
     * the same dialog an earlier one showed.
     */
    public Dialog updateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        // With the scale pinned to 1.0 and scaledDensity set equal to density below, sp text
        // renders at the same size as dp whatever the system font setting is.
        configuration.fontScale = (float) 1.0; //0.85 small size, 1 normal size, 1,15 big etc
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            // Refreshes metrics from the default display before scaledDensity is recomputed from
            // its density.
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // Applied to the base context's resources before setContentView, so the layout inflates
        // with the forced scale.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        // Set before setContentView so the inflated views pick up the matching day or night
        // resources.
        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.withdraw_paypal);
        updateDialog = new Dialog(this, R.style.Dialog);
        RelativeLayout paytm = findViewById(R.id.paytmWithdraw);
        paytm.setOnClickListener(view -> {
            Intent intent = new Intent(WithdrawPaypal.this, WithDrawPaytm.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        currentVersion = "2.8";
        // The listener stays attached while the activity lives, so a version change on the server
        // takes effect while this screen is open.
        FirebaseDatabase.getInstance().getReference("Updates").child("WithDrawUpdate").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                UpdateModel model = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), UpdateModel.class);
                // A null model or a null version skips the check and leaves the dialog in whatever
                // state it was already in.
                if (model != null) {
                    String version = model.getV();
                    String url = model.getUrl();
                    String about = model.getAbout();
                    if (version != null) {
                        // With currentVersion 2.8, a remote v of 2.9 or 2.7 shows the dialog; only
                        // an exact 2.8 dismisses it.
                        if (!version.equals(currentVersion)) {
                            updateDialog.setContentView(R.layout.must_update);
                            // Together these flags stop the dialog from closing on an outside tap
                            // or the back key, so the update button is the only way forward.
                            updateDialog.setCanceledOnTouchOutside(false);
                            updateDialog.setCancelable(false);
                            TextView update_about = updateDialog.findViewById(R.id.about_update);
                            TextView version_code = updateDialog.findViewById(R.id.version);
                            CardView update = updateDialog.findViewById(R.id.update);
                            update_about.setText(about);
                            version_code.setText(version);
                            update.setOnClickListener(view ->
                            {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // url is captured from this snapshot, so each new snapshot binds
                                // the button to its own link.
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            });
                            updateDialog.show();
                        } else {
                            // Reached when the versions match; it closes a dialog shown by an
                            // earlier snapshot and also runs when none was shown.
                            updateDialog.dismiss();
                            updateDialog.cancel();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });


        RelativeLayout historyButton = findViewById(R.id.wh);
        historyButton.setOnClickListener(view -> {
            Intent intent = new Intent(WithdrawPaypal.this, WithDrawHistory.class);
            startActivity(intent);
        });
        // Requires a signed-in user; the uid selects the record under User whose coins value is
        // watched below.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("User");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(view -> finish());
        RelativeLayout redeem0 = findViewById(R.id.redeem0);
        RelativeLayout redeem50 = findViewById(R.id.redeem50);
        RelativeLayout redeem100 = findViewById(R.id.redeem100);
        RelativeLayout redeem200 = findViewById(R.id.redeem200);
        RelativeLayout redeem500 = findViewById(R.id.redeem500);
        RelativeLayout redeem1000 = findViewById(R.id.redeem1000);
        RelativeLayout redeem2500 = findViewById(R.id.redeem2500);
        RelativeLayout redeem5000 = findViewById(R.id.redeem5000);
        RelativeLayout redeem10000 = findViewById(R.id.redeem10000);
        totalCoinsView = findViewById(R.id.totalCoins);


        // Persistent listener: each server change to the user's record updates both the coins
        // field and the balance label.
        userRef.child(uid).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                if (snapshot.exists() && snapshot.getValue() != null) {
                    // The stored number arrives as a Long and is narrowed to int for the tier
                    // comparisons.
                    coins = (int) (long) snapshot.child("coins").getValue();
                    totalCoinsView.setText(String.valueOf(coins));
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
        // Every tier follows the same pattern: compare coins with the tier's price, show a toast
        // when short, otherwise pass the price, cash-back amount and labels to Redeem. Equality
        // passes, so exactly 50000 coins opens the $1 tier.
        redeem0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (coins < 50000) {
                    Toast.makeText(WithdrawPaypal.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WithdrawPaypal.this, Redeem.class);
                    intent.putExtra("money", "$1");
                    intent.putExtra("cashBack", "500 Coins CashBack");
                    // Price in coins, passed as an int extra; it must match the threshold tested
                    // above.
                    intent.putExtra("coins", 50000);
                    intent.putExtra("cashBackCoins", 500);
                    intent.putExtra("method", "PayPal");
                    startActivity(intent);
                }
            }
        });
        redeem50.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (coins < 100000) {
                    Toast.makeText(WithdrawPaypal.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WithdrawPaypal.this, Redeem.class);
                    intent.putExtra("money", "$2");
                    intent.putExtra("cashBack", "1000 Coins CashBack");
                    intent.putExtra("coins", 100000);
                    intent.putExtra("cashBackCoins", 1000);
                    intent.putExtra("method", "PayPal");
                    startActivity(intent);
                }
            }
        });
        redeem100.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (coins < 200000) {
                    Toast.makeText(WithdrawPaypal.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WithdrawPaypal.this, Redeem.class);
                    intent.putExtra("money", "$5");
                    intent.putExtra("cashBack", "4000 Coins CashBack");
                    intent.putExtra("coins", 200000);
                    intent.putExtra("cashBackCoins", 4000);
                    intent.putExtra("method", "PayPal");
                    startActivity(intent);
                }
            }
        });
        redeem200.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Prices are not proportional: $10 costs 360000 coins while $5 costs 200000, so
                // each threshold and its extras must be edited together.
                if (coins < 360000) {
                    Toast.makeText(WithdrawPaypal.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WithdrawPaypal.this, Redeem.class);
                    intent.putExtra("money", "$10");
                    intent.putExtra("cashBack", "10,000 Coins CashBack");
                    intent.putExtra("coins", 360000);
                    intent.putExtra("method", "PayPal");
                    intent.putExtra("cashBackCoins", 10000);
                    startActivity(intent);
                }
            }
        });
        redeem500.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (coins < 680000) {
                    Toast.makeText(WithdrawPaypal.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WithdrawPaypal.this, Redeem.class);
                    intent.putExtra("money", "$20");
                    intent.putExtra("cashBack", "30,000 Coins CashBack");
                    intent.putExtra("coins", 680000);
                    intent.putExtra("method", "PayPal");
                    intent.putExtra("cashBackCoins", 30000);
                    startActivity(intent);
                }
            }
        });
        redeem1000.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (coins < 1600000) {
                    Toast.makeText(WithdrawPaypal.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WithdrawPaypal.this, Redeem.class);
                    intent.putExtra("money", "$50");
                    // The digit grouping in this label is display text only; the numeric cash-back
                    // is the separate 120000 extra.
                    intent.putExtra("cashBack", "1,20,000 Coins CashBack");
                    intent.putExtra("coins", 1600000);
                    intent.putExtra("method", "PayPal");
                    intent.putExtra("cashBackCoins", 120000);
                    startActivity(intent);
                }
            }
        });
        redeem2500.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (coins < 3200000) {
                    Toast.makeText(WithdrawPaypal.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WithdrawPaypal.this, Redeem.class);
                    intent.putExtra("money", "$100");
                    intent.putExtra("cashBack", "3,00,000 Coins CashBack");
                    intent.putExtra("coins", 3200000);
                    intent.putExtra("method", "PayPal");
                    intent.putExtra("cashBackCoins", 300000);
                    startActivity(intent);
                }
            }
        });

        redeem5000.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // $500 costs 16000000 coins, five times the 3200000 of the $100 tier.
                if (coins < 16000000) {
                    Toast.makeText(WithdrawPaypal.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WithdrawPaypal.this, Redeem.class);
                    intent.putExtra("money", "$500");
                    intent.putExtra("cashBack", "16,00,000 Coins CashBack");
                    intent.putExtra("coins", 16000000);
                    intent.putExtra("method", "PayPal");
                    intent.putExtra("cashBackCoins", 1600000);
                    startActivity(intent);
                }
            }
        });

        redeem10000.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The largest price, 32000000, still fits in an int, like the coins field it is
                // compared with.
                if (coins < 32000000) {
                    Toast.makeText(WithdrawPaypal.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(WithdrawPaypal.this, Redeem.class);
                    intent.putExtra("money", "$1000");
                    intent.putExtra("cashBack", "40,00,000 Coins CashBack");
                    intent.putExtra("coins", 32000000);
                    intent.putExtra("method", "PayPal");
                    intent.putExtra("cashBackCoins", 4000000);
                    startActivity(intent);
                }
            }
        });
    }
}
