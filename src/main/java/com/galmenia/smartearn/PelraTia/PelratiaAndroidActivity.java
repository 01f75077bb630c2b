package com.galmenia.smartearn.PelraTia;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.i_2;

import app.pelratia.PelratiaAdapter;
import app.pelratia.PelratiaApi;
import app.pelratia.PelratiaClient;
import app.pelratia.PelratiaResponseCallback;
import c.f.d.e_2;

import com.mjs.smartearn.R;

import j.f0;
import j.j0;
import j.j_2;

import java.util.List;

public class PelratiaAndroidActivity extends i_2 {
    public Dialog progressDialog;
    public RecyclerView recyclerView;
    public PelratiaAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pelratia_android);
        progressDialog = new Dialog(PelratiaAndroidActivity.this, R.style.Dialog);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize( true );
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) );
        recyclerView.setNestedScrollingEnabled(false);
        // Build the shared client once, with a Gson converter
        if (PelratiaClient.retrofit == null) {
            f0.b_2 builder = new f0.b_2();
            builder.a("https://api.adgatemedia.com/v2/");
            e_2 gson = new e_2();
            j.k0.a.a_2 converterFactory = new j.k0.a.a_2(gson);
            List<j_2.a_2> converterFactories = builder.d;
            j0.a(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            PelratiaClient.retrofit = builder.a();
        }
        PelratiaApi pelratiaAPI = PelratiaClient.retrofit.a(PelratiaApi.class);
        pelratiaAPI.getOffers().a(new PelratiaResponseCallback(PelratiaAndroidActivity.this));
    }
}
