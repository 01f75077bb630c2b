/*
 * Fills WithDrawHistory's list from a database snapshot each time the watched data changes, and
 * rebuilds the adapter around the new list.
 */
package app.earn;

import app.recycler.WithdrawAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Models.WithdrawModel;
import com.galmenia.smartearn.WithDrawHistory;

import java.util.Collections;

public class WithdrawHistoryListener implements ValueEventListener {
    public final WithDrawHistory history;

    public WithdrawHistoryListener(WithDrawHistory withDrawHistory) {
        history = withDrawHistory;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Clearing first keeps repeated changes from duplicating entries.
        history.withdrawList.clear();
        for (DataSnapshot withdrawSnapshot : snapshot.getChildren()) {
            WithdrawModel withdraw = withdrawSnapshot.getValue(WithdrawModel.class);
            history.withdrawList.add(withdraw);
        }
        // Reversing puts the snapshot's last child first; e.g. children A, B, C display as C, B,
        // A.
        Collections.reverse(history.withdrawList);
        history.adapter = new WithdrawAdapter(history, history.withdrawList);
        history.recyclerView.setAdapter(history.adapter);
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
