package app.earn;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public class LifeTimeUpdater implements Transaction.Handler {
    public final CoinsUpdateListener owner;
    public LifeTimeUpdater(CoinsUpdateListener o) { this.owner = o; }

    @Override
    public Transaction.Result doTransaction(MutableData md) {
        Integer current = md.getValue(int.class); if (current == null) current = 0; md.setValue(current + 25);
        return new Transaction.Result(true, md.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError err, boolean committed, DataSnapshot ds) {
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User")
                .child(owner.owner.owner.userCheck.authListener.signInListener.activity.referralCode)
                .child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData md) {
                Integer cur = md.getValue(int.class); if (cur == null) cur = 0; md.setValue(cur + 25);
                return new Transaction.Result(true, md.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError e, boolean c, DataSnapshot d) { }
        });
    }
}
