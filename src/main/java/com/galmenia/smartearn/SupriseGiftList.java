package com.galmenia.smartearn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.AppUtils;

import b.b.k.i_2;

import c.f.c.m.j_2;
import c.f.c.m.v;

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

/**
 * Lists nine surprise gifts and shows the signed-in user's coin total from their "User" record.
 */
public class SupriseGiftList extends i_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suprise_gift_list);

        TextView totalCoins = findViewById(R.id.totalCoins);

        // Expects a signed-in user: f is cast and dereferenced here with no null check, unlike in
        // UserID.
        j_2.b().a("User").c(((zzn) FirebaseAuth.getInstance().f).b.a_5).b(new v() {
            @Override
            public void a(c.f.c.m.a_2 dataSnapshot) {
                // The model is null when the snapshot has no value, for example when no "User"
                // record exists yet for this id.
                Earn model = c.f.c.m.z.b1.q.a_2.a(dataSnapshot.a.a_5.getValue(), Earn.class);
                // With no record, the coin text keeps whatever the layout put there.
                if (model != null) {
                    AppUtils.setCoinsText(model,totalCoins);
                }
            }

            // Read errors are ignored, so the total is left unchanged.
            @Override
            public void a(c.f.c.m.b_2 databaseError) {

            }
        });

        ImageView backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to the one that opened it.
                finish();
            }
        });

        ((LinearLayout) findViewById(R.id.gift1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile opens its own gift activity. This list is not finished, so Back from a
                // gift returns here.
                startActivity(new Intent(SupriseGiftList.this, SupriseGift1.class));
            }
        });

        ((LinearLayout) findViewById(R.id.gift2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift2.class));
            }
        });

        ((LinearLayout) findViewById(R.id.gift3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift3.class));
            }
        });

        ((LinearLayout) findViewById(R.id.gift4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift4.class));
            }
        });

        ((LinearLayout) findViewById(R.id.gift5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift5.class));
            }
        });

        ((LinearLayout) findViewById(R.id.gift6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift6.class));
            }
        });

        ((LinearLayout) findViewById(R.id.gift7)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift7.class));
            }
        });

        ((LinearLayout) findViewById(R.id.gift8)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift8.class));
            }
        });

        ((LinearLayout) findViewById(R.id.gift9)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupriseGiftList.this, SupriseGift9.class));
            }
        });
    }
}
