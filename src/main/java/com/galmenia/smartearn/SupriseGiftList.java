/*
 * Shows a menu of nine surprise gifts together with the signed-in user's coin total. onCreate sets
 * the layout, then attaches a persistent listener to the user's node under "User". Each snapshot
 * it receives is converted to an Earn and handed to AppUtils.setCoinsText with the totalCoins
 * view, so the figure refreshes whenever that record changes while the listener stays attached.
 * The back button finishes the activity. Each of the nine gift views starts its own activity,
 * mapping gift1 through gift9 one to one onto SupriseGift1 through SupriseGift9.
 */
package com.galmenia.smartearn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.download.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Earnings.SupriseGift1;
import com.galmenia.smartearn.Earnings.SupriseGift2;
import com.galmenia.smartearn.Earnings.SupriseGift3;
import com.galmenia.smartearn.Earnings.SupriseGift4;
import com.galmenia.smartearn.Earnings.SupriseGift5;
import com.galmenia.smartearn.Earnings.SupriseGift6;
import com.galmenia.smartearn.Earnings.SupriseGift7;
import com.galmenia.smartearn.Earnings.SupriseGift8;
import com.galmenia.smartearn.Earnings.SupriseGift9;
import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class SupriseGiftList extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById below; otherwise every lookup in this
        // method finds no view.
        setContentView(R.layout.suprise_gift_list);

        // Effectively final, so the anonymous listener can capture it and write to it from
        // callbacks that arrive long after onCreate has returned.
        TextView totalCoins = findViewById(R.id.totalCoins);

        // Expects a signed-in user: currentUser is cast and dereferenced here with no null check, unlike in
        // UserID.
        FirebaseDatabase.getInstance().getReference("User").child(((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The raw value of the snapshot is mapped field by field onto Earn. The null check
                // that follows keeps a result with no data from reaching setCoinsText, and in that
                // case the coin text keeps whatever it last showed.
                Earn model = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if (model != null) {
                    AppUtils.setCoinsText(model,totalCoins);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        ImageView backBtn = findViewById(R.id.back);
        // Finishing closes only this screen, which returns the user to the activity beneath it in
        // the task.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each gift view opens a new activity with no extras, so the target class alone tells the
        // nine gifts apart.
        findViewById(R.id.gift1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift1.class));
            }
        });

        findViewById(R.id.gift2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift2.class));
            }
        });

        findViewById(R.id.gift3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift3.class));
            }
        });

        findViewById(R.id.gift4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift4.class));
            }
        });

        findViewById(R.id.gift5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift5.class));
            }
        });

        findViewById(R.id.gift6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift6.class));
            }
        });

        findViewById(R.id.gift7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift7.class));
            }
        });

        findViewById(R.id.gift8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift8.class));
            }
        });

        // This is the last of the nine. Adding a gift takes both a new view id in the layout and a
        // matching listener here.
        findViewById(R.id.gift9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift9.class));
            }
        });
    }
}
