/*
 * Loads the users shown as friends on FriendsCommission. For each child of the watched snapshot it
 * reads the uid, looks that user up under User by uid, and appends each match to friendsList. Each
 * lookup finishes on its own, so the adapter and the joined count are rebuilt after every one, and
 * the full list shows once all lookups return.
 */
package app.earn;

import android.annotation.SuppressLint;

import app.recycler.FriendsAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.FriendsCommission;
import com.galmenia.smartearn.Models.Earn;

public class FriendsValueListener implements ValueEventListener {
    public final FriendsCommission commission;

    public FriendsValueListener(FriendsCommission friendsCommission) {
        commission = friendsCommission;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The list is emptied once per outer change; the lookups then append to it.
        commission.friendsList.clear();
        for (DataSnapshot friendEntry : snapshot.getChildren()) {
            // Concatenation turns a missing uid into the text "null"; the field is overwritten for
            // every child, so after the loop it holds the last child's uid.
            commission.referralCode = "" + friendEntry.child("uid").getValue();
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("User");
            // equalTo takes the uid as it is now, so later overwrites of referralCode do not
            // change this query.
            reference.orderByChild("uid").equalTo(commission.referralCode).addListenerForSingleValueEvent(new ValueEventListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Several User records with the same uid would each be added.
                    for (DataSnapshot userSnapshot : snapshot.getChildren()) {
                        Earn friend = userSnapshot.getValue(Earn.class);
                        commission.friendsList.add(friend);
                    }
                    commission.friendsAdapter = new FriendsAdapter(commission, commission.friendsList);
                    commission.friendsRecyclerView.setAdapter(commission.friendsAdapter);
                    commission.totalFriendsView.setText(commission.friendsList.size() + " Friends Joined");
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });
        }
    }

    /**
     * Errors are ignored and the current list stays on screen.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }

}
