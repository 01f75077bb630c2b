/*
 * Lists sponsor entries from the Sponsors node of Firebase Realtime Database vertically. The view
 * comes from shop_fragment, and once it exists a value listener on Sponsors reads every child as a
 * SponserModel into sponsors and gives the RecyclerView a new SponsorAdapter. The listener stays
 * attached, so every change under Sponsors rebuilds the list.
 */
package app.earn.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.SponsorAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.Models.SponserModel;
import com.mjs.smartearn.R;

import java.util.ArrayList;
import com.google.firebase.database.ValueEventListener;

// The shop tab: the sponsor cards stored under Sponsors, each opening its link.
public class ShopFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Passed to each new adapter; cleared and refilled on every update.
     */
    public ArrayList<SponserModel> sponsors = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The RecyclerView needs a layout manager before any adapter can show rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        FirebaseDatabase.getInstance().getReference("Sponsors").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first stops removed sponsors from staying on screen and keeps the list
                // from growing by the whole set on every update.
                sponsors.clear();
                for (DataSnapshot sponsor : dataSnapshot.getChildren()) {
                    // Children are added in the order the snapshot returns them, which is the
                    // order of their keys.
                    sponsors.add(sponsor.getValue(SponserModel.class));
                }
                // A fresh adapter replaces the old one on every update; an empty Sponsors node
                // shows an empty list.
                recyclerView.setAdapter(new SponsorAdapter(recyclerView.getContext(), sponsors));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
