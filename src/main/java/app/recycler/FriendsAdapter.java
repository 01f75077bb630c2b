package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.f.b.c.m.i_2;
import c.f.c.m.g_2;
import c.f.c.m.j_2;
import c.f.c.m.z.b1.h_2;
import c.f.c.m.z.b1.o;
import c.f.c.m.z.b1.p;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FriendsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<Earn> items;
    public int totalEarnings = 0;


    public FriendsAdapter(Context context, ArrayList<Earn> items) {
        this.context = context;
        this.items = items;
    }

    public static class FriendViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final TextView totalCoins;

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            totalCoins = itemView.findViewById(R.id.totalCoins);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.friends_commissions_layout, parent, false);
        return new FriendsAdapter.FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FriendsAdapter.FriendViewHolder friendViewHolder = (FriendsAdapter.FriendViewHolder) holder;

        friendViewHolder.name.setText(items.get(position).getName());
        String cons = Integer.toString(items.get(position).getLifeTimeEarning()/10);
        friendViewHolder.totalCoins.setText(cons);

        if(items.size()-1 == position){
            totalEarnings = 0;
            for (int i = 0; i < items.size(); i++) {
                int lifeTimeEarnings = items.get(i).getLifeTimeEarning();
                totalEarnings += lifeTimeEarnings;
            }
        }
        if(totalEarnings != 0) {
            int earnings = totalEarnings / 10;
            Map<String, Object> earn = new HashMap<>();
            earn.put("earning", earnings);
            // Write the total to the current user's document in "ReferralEarnings"
            g_2 document = j_2.b()
                    .a("ReferralEarnings")
                    .c(((zzn) FirebaseAuth.getInstance().f).b.a_5);
            Object converted = c.f.c.m.z.b1.q.a_2.c(earn);
            o.a(converted instanceof Map, "");
            Map convertedMap = (Map) converted;
            c.f.c.m.z.b_2 parsed = c.f.c.m.z.b_2.a(p.a(document.b, convertedMap));
            h_2 source = o.a((g_2.a_2) null);
            document.a_5.b(new c.f.c.m.e_2(document, parsed, source, convertedMap));
            i_2 task = (i_2) source.a;
        }
    }

    @Override
    public void a(@NonNull RecyclerView.ViewHolder holder) {
        final FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
