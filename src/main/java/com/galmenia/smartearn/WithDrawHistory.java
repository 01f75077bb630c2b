/*
 * Lists the signed-in user's withdrawal records. onCreate sets the layout, pins the font scale to
 * 1, wires the back button and resolves the uid. It then prepares a vertical RecyclerView and an
 * empty withdrawList. Last, it attaches a WithdrawHistoryListener built on this activity to a
 * query for "WithDrawHistory" entries whose userId child equals the uid. withdrawList, adapter and
 * recyclerView are public and the listener receives the activity, so it can reach them; adapter is
 * never assigned in this file.
 */
package com.galmenia.smartearn;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.earn.WithdrawHistoryListener;

import app.recycler.WithdrawAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Models.WithdrawModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;

import java.util.ArrayList;

public class WithDrawHistory extends AppCompatActivity {
    public ArrayList<WithdrawModel> withdrawList;
    public String userId;
    public WithdrawAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_history_layout);
        // This is the same font pinning as in UserID: scaledDensity becomes equal to density, so
        // sp sizes track dp.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        ImageView backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        if (FirebaseAuth.getInstance().currentUser != null) {
            userId = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        }

        // reference to recyclerview
        recyclerView = findViewById(R.id.recyclerView);
        // A fixed size lets RecyclerView skip measuring itself again when items change. Turning
        // off nested scrolling leaves flings to a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        withdrawList = new ArrayList<>();

        // addValueEventListener keeps the query live, so every change to a matching entry fires
        // the listener again for as long as it stays attached.
        FirebaseDatabase.getInstance().getReference("WithDrawHistory").orderByChild("userId").equalTo(userId).addValueEventListener(new WithdrawHistoryListener(this));
    }

}
