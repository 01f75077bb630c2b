/*
 * Shows a withdrawal screen where a signed-in user picks a fixed cash amount and, if their coin
 * balance is high enough, moves on to the Redeem screen with that option's amount, coin cost and
 * cashback. onCreate attaches three live Firebase Realtime Database listeners. One watches
 * Updates/WithDrawUpdate and forces an update dialog when the published version differs from this
 * build. One mirrors the user's coins value into the coins field and the balance view, and one
 * blocks the screen while the account is marked disabled. The redeem buttons read the shared coins
 * field, and onDestroy detaches all three listeners using the stored listener objects and user id.
 */
package com.galmenia.smartearn;

import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.galmenia.smartearn.Models.Earn;
import com.galmenia.smartearn.Models.UpdateModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mjs.smartearn.R;

public class WithDrawPaytm extends AppCompatActivity {
    /**
     * Latest balance copied from the user's coins child. It stays 0 until the first snapshot
     * arrives, so every redeem tap before then shows the not-enough toast.
     */
    public int coins;
    public TextView totalCoinsView;
    /**
     * Blocking dialog built once in onCreate and shown or closed by disabledListener as the user's
     * disabled flag changes.
     */
    public Dialog disabledDialog;
    /**
     * Reused for every update check; its content and button handler are set again on each
     * mismatching snapshot.
     */
    public Dialog updateDialog;
    /**
     * Compared as an exact string against the published version, so a value such as "2.80" does
     * not count as equal to "2.8".
     */
    public String currentVersion;
    /**
     * Set from the current Firebase user in onCreate and reused in onDestroy to rebuild the same
     * references the listeners were attached to.
     */
    public String userid;
    /**
     * Kept so onDestroy can pass the exact same objects to removeEventListener; a new listener
     * instance would not detach the registered one.
     */
    public ValueEventListener updateListener, coinsListener, disabledListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configuration configuration =getResources().getConfiguration();
        configuration.fontScale=1; // keep the font size fixed regardless of the system setting
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // Because fontScale is now 1, scaledDensity equals density and sp units size like dp. For
        // example, with density 2.75 a 14sp text draws at 38.5px whatever the system font setting.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // Applied to the base context before setContentView so the layout inflated below already
        // uses the fixed scale.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        // The night-mode choice comes from the app-wide flag and is applied before the layout is
        // inflated.
        if (MyApplication.getInstance().nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.withdraw_paytm);



            // Back press and outside touch cannot close this dialog; its only exit is the ok
            // button, which finishes the whole activity.
            disabledDialog=new Dialog(this,R.style.Dialog);
            disabledDialog.setContentView(R.layout.disabled);
            disabledDialog.setCancelable(false);
            disabledDialog.setCanceledOnTouchOutside(false);

            RelativeLayout disableButton=disabledDialog.findViewById(R.id.ok);
            disableButton.setOnClickListener(view->{
                finish();

            });
            updateDialog=new Dialog(this,R.style.Dialog);
            currentVersion="2.8";
            // Fires once with the current value and again on every change, so a version published
            // while the screen is open raises the dialog at once. The listener is stored in
            // updateListener inside the call so onDestroy can remove it.
            FirebaseDatabase.getInstance().getReference("Updates").child("WithDrawUpdate").addValueEventListener(updateListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    UpdateModel updateModel=snapshot.getValue(UpdateModel.class);
                    if(updateModel!=null) {
                        String version = updateModel.getV();
                        String url = updateModel.getUrl();
                        String about=updateModel.getAbout();
                        // A missing node or a missing v field leaves the dialog in whatever state
                        // it already had.
                        if(version!=null)
                        {
                            // force an update when the published version differs from this build
                            if(!version.equals(currentVersion))
                            {
                                // Any mismatch counts, newer or older: published "2.9" or "2.7"
                                // both show the dialog, and only "2.8" hides it. The text and url
                                // come from the latest snapshot each time.
                                updateDialog.setContentView(R.layout.must_update);
                                // With both cancel options off, the update button is the only
                                // control on offer, and the screen behind stays covered while the
                                // dialog shows.
                                updateDialog.setCanceledOnTouchOutside(false);
                                updateDialog.setCancelable(false);
                                TextView about_update=updateDialog.findViewById(R.id.about_update);
                                TextView versionView=updateDialog.findViewById(R.id.version);
                                CardView updateButton=updateDialog.findViewById(R.id.update);
                                about_update.setText(about);
                                versionView.setText(version);
                                updateButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the published url with whatever app handles
                                        // ACTION_VIEW for it. The dialog stays up, so on return it
                                        // still covers the screen until a matching version is
                                        // published.
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(url));
                                        startActivity(intent);
                                    }
                                });
                                updateDialog.show();

                            }
                            else
                            {
                                // When a later snapshot matches currentVersion, a dialog shown
                                // earlier is closed.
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
            // Opens the withdrawal history screen on top of this one.
            RelativeLayout historyButton=findViewById(R.id.wh);
            historyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(WithDrawPaytm.this,WithDrawHistory.class);
                    startActivity(intent);
                }
            });
            // Read once here. Both user listeners and onDestroy rely on it, so a user must be
            // signed in before this activity starts.
            userid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            DatabaseReference userDatabase = FirebaseDatabase.getInstance().getReference("User");
            ImageView back=findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Switches to the other withdrawal method's screen.
            RelativeLayout paypalWithdraw=findViewById(R.id.paypalWithdraw);
            paypalWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(WithDrawPaytm.this, WithdrawPaypal.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            RelativeLayout redeem50 = findViewById(R.id.redeem50);
            RelativeLayout redeem100 = findViewById(R.id.redeem100);
            RelativeLayout redeem200 = findViewById(R.id.redeem200);
            RelativeLayout redeem500 = findViewById(R.id.redeem500);
            RelativeLayout redeem1000 = findViewById(R.id.redeem1000);
            RelativeLayout redeem2500 = findViewById(R.id.redeem2500);
            RelativeLayout redeem5000 = findViewById(R.id.redeem5000);
            RelativeLayout redeem10000 = findViewById(R.id.redeem10000);
            RelativeLayout redeem25000 = findViewById(R.id.redeem25000);
            RelativeLayout redeem50000 = findViewById(R.id.redeem50000);
            totalCoinsView = findViewById(R.id.totalCoins);
            // Registered on User/<userid>, so any change to the user's record, not only to coins,
            // re-reads the balance and refreshes totalCoinsView.
            userDatabase.child(userid).addValueEventListener(coinsListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {

                    if (snapshot.exists()) {
                        if (snapshot.getValue() != null) {
                            // The database returns whole numbers as Long, so the value is unboxed
                            // to long and then narrowed to int for the comparisons in the redeem
                            // handlers.
                            coins= (int) (long) snapshot.child("coins").getValue();
                            totalCoinsView.setText(String.valueOf(coins));
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });
            // A second listener on the same user node maps the whole record to Earn and uses only
            // its disabled flag. It runs independently of coinsListener, so the two may fire in
            // either order.
            FirebaseDatabase.getInstance().getReference("User").child(userid).addValueEventListener(disabledListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Earn earn=snapshot.getValue(Earn.class);
                    if(earn!=null)
                    {
                        // The dialog shows while disabled is true and closes again when a later
                        // snapshot clears it, so re-enabling the account frees the screen without
                        // a restart.
                        if(earn.isDisabled())
                        {
                            disabledDialog.show();
                        }
                        else
                        {
                            disabledDialog.cancel();
                            disabledDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });

            // Every redeem button follows the same rule. A balance below the option's coin cost
            // shows a toast; otherwise Redeem starts with the display amount, cashback text, coin
            // cost, cashback coins and method label. No coins are deducted on this screen.
            redeem50.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check uses <, so the exact cost is enough. For example, 35999 coins
                    // shows the toast, while 36000 opens Redeem with coins 36000 and cashBackCoins
                    // 100.
                    if (coins < 36000) {
                        Toast.makeText(WithDrawPaytm.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent redeem = new Intent(WithDrawPaytm.this, Redeem.class);
                        redeem.putExtra("money", "₹50");
                        redeem.putExtra("cashBack", "100 Coins CashBack");
                        redeem.putExtra("coins", 36000);
                        redeem.putExtra("cashBackCoins", 100);
                        redeem.putExtra("method", "Paytm");
                        startActivity(redeem);
                    }
                }
            });
            redeem100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This option costs 60000 coins, so a balance of 59999 can still take the ₹50
                    // option but not this one.
                    if (coins < 60000) {
                        Toast.makeText(WithDrawPaytm.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent redeem = new Intent(WithDrawPaytm.this, Redeem.class);
                        redeem.putExtra("money", "₹100");
                        redeem.putExtra("cashBack", "200 Coins CashBack");
                        redeem.putExtra("coins", 60000);
                        redeem.putExtra("cashBackCoins", 200);
                        redeem.putExtra("method", "Paytm");
                        startActivity(redeem);
                    }
                }
            });
            redeem200.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coins < 100000) {
                        Toast.makeText(WithDrawPaytm.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent redeem = new Intent(WithDrawPaytm.this, Redeem.class);
                        redeem.putExtra("money", "₹200");
                        // The cashback text and the cashBackCoins extra are written separately.
                        // Changing an amount means keeping both in step, as with "2,000" here and
                        // 2000 below.
                        redeem.putExtra("cashBack", "2,000 Coins CashBack");
                        redeem.putExtra("coins", 100000);
                        redeem.putExtra("method", "Paytm");
                        redeem.putExtra("cashBackCoins", 2000);
                        startActivity(redeem);
                    }
                }
            });
            redeem500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coins < 200000) {
                        Toast.makeText(WithDrawPaytm.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent redeem = new Intent(WithDrawPaytm.this, Redeem.class);
                        redeem.putExtra("money", "₹500");
                        redeem.putExtra("cashBack", "6,000 Coins CashBack");
                        redeem.putExtra("coins", 200000);
                        redeem.putExtra("method", "Paytm");
                        redeem.putExtra("cashBackCoins", 6000);
                        startActivity(redeem);
                    }
                }
            });
            redeem1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coins < 400000) {
                        Toast.makeText(WithDrawPaytm.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent redeem = new Intent(WithDrawPaytm.this, Redeem.class);
                        redeem.putExtra("money", "₹1,000");
                        redeem.putExtra("cashBack", "20,000 Coins CashBack");
                        redeem.putExtra("coins", 400000);
                        redeem.putExtra("method", "Paytm");
                        redeem.putExtra("cashBackCoins", 20000);
                        startActivity(redeem);
                    }
                }
            });
            redeem2500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Costs 1000000 coins, 2.5 times the ₹1,000 option, so the coin rate per rupee
                    // is the same as that tier.
                    if (coins < 1000000) {
                        Toast.makeText(WithDrawPaytm.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent redeem = new Intent(WithDrawPaytm.this, Redeem.class);
                        redeem.putExtra("money", "₹2,500");
                        redeem.putExtra("cashBack", "80,000 Coins CashBack");
                        redeem.putExtra("coins", 1000000);
                        redeem.putExtra("method", "Paytm");
                        redeem.putExtra("cashBackCoins", 80000);
                        startActivity(redeem);
                    }
                }
            });
            redeem5000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coins < 2000000) {
                        Toast.makeText(WithDrawPaytm.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent redeem = new Intent(WithDrawPaytm.this, Redeem.class);
                        redeem.putExtra("money", "₹5,000");
                        // The cashback text uses Indian digit grouping: "2,00,000" is the same
                        // number as the 200000 cashBackCoins extra below.
                        redeem.putExtra("cashBack", "2,00,000 Coins CashBack");
                        redeem.putExtra("coins", 2000000);
                        redeem.putExtra("method", "Paytm");
                        redeem.putExtra("cashBackCoins", 200000);
                        startActivity(redeem);
                    }
                }
            });
            redeem10000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coins < 4000000) {
                        Toast.makeText(WithDrawPaytm.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent redeem = new Intent(WithDrawPaytm.this, Redeem.class);
                        redeem.putExtra("money", "₹10,000");
                        redeem.putExtra("cashBack", "5,00,000 Coins CashBack");
                        redeem.putExtra("coins", 4000000);
                        redeem.putExtra("method", "Paytm");
                        redeem.putExtra("cashBackCoins", 500000);
                        startActivity(redeem);
                    }
                }
            });
            redeem25000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coins < 10000000) {
                        Toast.makeText(WithDrawPaytm.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent redeem = new Intent(WithDrawPaytm.this, Redeem.class);
                        redeem.putExtra("money", "₹25,000");
                        // "15,00,000" in the text matches the 1500000 cashBackCoins extra.
                        redeem.putExtra("cashBack", "15,00,000 Coins CashBack");
                        redeem.putExtra("coins", 10000000);
                        redeem.putExtra("cashBackCoins", 1500000);
                        redeem.putExtra("method", "Paytm");
                        startActivity(redeem);
                    }
                }
            });
            redeem50000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The largest cost, 20000000 coins, still fits in an int like every other
                    // threshold, so the comparison against the int coins field is exact.
                    if (coins < 20000000) {
                        Toast.makeText(WithDrawPaytm.this, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent redeem = new Intent(WithDrawPaytm.this, Redeem.class);
                        redeem.putExtra("money", "₹50,000");
                        redeem.putExtra("cashBack", "40,00,000 Coins CashBack");
                        redeem.putExtra("coins", 20000000);
                        redeem.putExtra("cashBackCoins", 4000000);
                        redeem.putExtra("method", "Paytm");
                        startActivity(redeem);
                    }
                }
            });
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Rebuilds each reference from the same path used in onCreate and removes the stored
        // listener, so the database stops delivering snapshots to this destroyed activity.
        FirebaseDatabase.getInstance().getReference("Updates").child("WithDrawUpdate").removeEventListener(updateListener);
        // coinsListener and disabledListener sit on the same node but are separate registrations,
        // so each must be removed on its own.
        FirebaseDatabase.getInstance().getReference("User").child(userid).removeEventListener(coinsListener);
        FirebaseDatabase.getInstance().getReference("User").child(userid).removeEventListener(disabledListener);
    }

    }
