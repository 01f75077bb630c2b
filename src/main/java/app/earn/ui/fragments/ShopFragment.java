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

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.j_2;

import com.galmenia.smartearn.Models.SponserModel;
import com.mjs.smartearn.R;

import java.util.ArrayList;

// The shop tab: the sponsor cards stored under Sponsors, each opening its link.
public class ShopFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<SponserModel> sponsors = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        j_2.b().a("Sponsors").b(new c.f.c.m.v() {
            @Override
            public void a(a_2 dataSnapshot) {
                sponsors.clear();
                for (a_2 sponsor : dataSnapshot.b()) {
                    sponsors.add(sponsor.a(SponserModel.class));
                }
                recyclerView.setAdapter(new SponsorAdapter(recyclerView.getContext(), sponsors));
            }

            @Override
            public void a(b_2 databaseError) {
            }
        });
    }
}
