/*
 * Shows a non-cancelable progress dialog, sets up a vertical list and requests the offer list
 * through the Retrofit client kept in PelratiaClient.retrofit. The client is built on the first
 * visit and reused afterwards. The asynchronous result goes to PelratiaResponseCallback, which is
 * given this activity.
 */
package com.galmenia.smartearn.PelraTia;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.pelratia.PelratiaAdapter;
import app.pelratia.PelratiaApi;
import app.pelratia.PelratiaClient;
import app.pelratia.PelratiaResponseCallback;
import com.google.gson.Gson;

import com.mjs.smartearn.R;

import retrofit2.Retrofit;
import retrofit2.Utils;
import retrofit2.Converter;

import java.util.List;
import retrofit2.converter.gson.GsonConverterFactory;

public class PelratiaAndroidActivity extends AppCompatActivity {
    public Dialog progressDialog;
    public RecyclerView recyclerView;
    public PelratiaAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pelratia_android);
        progressDialog = new Dialog(PelratiaAndroidActivity.this, R.style.Dialog);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        recyclerView = findViewById(R.id.recyclerView);
        // Fixed size tells the list that its bounds do not depend on adapter contents. Nested
        // scrolling is off so that an enclosing scroll view handles scrolling.
        recyclerView.setHasFixedSize( true );
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) );
        recyclerView.setNestedScrollingEnabled(false);
        // Build the shared client once, with a Gson converter
        if (PelratiaClient.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.adgatemedia.com/v2/");
            GsonConverterFactory converterFactory = new GsonConverterFactory(new Gson());
            // The factory is null-checked and appended straight to the builder's converter list,
            // so response bodies are parsed with Gson. The base URL ends in a slash, which
            // relative endpoint paths resolve against.
            List<Converter.Factory> converterFactories = builder.converterFactories;
            Utils.checkNotNull(converterFactory, "factory == null");
            converterFactories.add(converterFactory);
            // Because the client is static and built once, the base URL and converters from the
            // first build apply to every later request.
            PelratiaClient.retrofit = builder.build();
        }
        PelratiaClient.retrofit.create(PelratiaApi.class).getOffers().enqueue(new PelratiaResponseCallback(PelratiaAndroidActivity.this));
    }
}
