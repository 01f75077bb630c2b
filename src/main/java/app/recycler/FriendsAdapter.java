/*
 * Lists referred friends with each one's lifetime earning shown divided by ten, and writes a
 * referral total to the database. When the last row is bound it sums every friend's lifetime
 * earning into totalEarnings; from then on each bind writes that sum divided by ten under the key
 * "earning" at ReferralEarnings/<current user's uid>. The write goes through Firebase's
 * update-children path and is scheduled on the reference's repo, so it runs asynchronously with no
 * completion listener.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.database.UpdateChildrenRunnable;
import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class FriendsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<Earn> items;
    /**
     * Stays 0 until the last position is bound; the value survives later binds, which keep
     * rewriting it.
     */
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
        // Integer division drops the remainder: 125 shows as 12.
        friendViewHolder.totalCoins.setText(Integer.toString(items.get(position).getLifeTimeEarning()/10));

        // Reset first so rebinding the last row recomputes the total instead of adding to the old
        // sum.
        if(items.size()-1 == position){
            totalEarnings = 0;
            // The sum is taken before dividing: earnings 35 and 45 total 80 and store 8, while
            // their rows show 3 and 4.
            for (int i = 0; i < items.size(); i++) {
                int lifeTimeEarnings = items.get(i).getLifeTimeEarning();
                totalEarnings += lifeTimeEarnings;
            }
        }
        // A zero total, including before the last row has ever been bound, writes nothing.
        if(totalEarnings != 0) {
            int earnings = totalEarnings / 10;
            Map<String, Object> earn = new HashMap<>();
            earn.put("earning", earnings);
            // Write the total to the current user's document in "ReferralEarnings"
            DatabaseReference document = FirebaseDatabase.getInstance()
                    .getReference("ReferralEarnings")
                    .child(((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid);
            // These steps convert the map to plain types, check it is a map, validate it against
            // the reference's path and merge it into one compound write.
            Object converted = CustomClassMapper.convertToPlainJavaTypes(earn);
            Utilities.hardAssert(converted instanceof Map, "");
            Map convertedMap = (Map) converted;
            CompoundWrite parsed = CompoundWrite.fromPathMerge(Validation.parseAndValidateUpdate(document.path, convertedMap));
            // Wrapped with a null listener, so the write's outcome is not reported back.
            Pair source = Utilities.wrapOnComplete((DatabaseReference.CompletionListener) null);
            document.repo.scheduleNow(new UpdateChildrenRunnable(document, parsed, source, convertedMap));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
