package app.earn;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

public class EarnCoinsUpdater implements Transaction.Handler {
    public final ReferrerCoinsListener owner;
    public EarnCoinsUpdater(ReferrerCoinsListener o) { this.owner = o; }

    @Override
    public Transaction.Result doTransaction(MutableData md) {
        Integer cur = md.getValue(int.class);
        if (cur == null) cur = 0;
        md.setValue(cur + owner.cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBackCoins / 10);
        return new Transaction.Result(true, md.getNode(), null);
    }

    @Override
    public void onComplete(DatabaseError err, boolean committed, DataSnapshot ds) {
        if (!committed) return;
        FirebaseDatabase.getInstance().getReference("User")
                .child(owner.cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.referredBy)
                .child("lifeTimeEarning").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData md2) {
                Integer c2 = md2.getValue(int.class);
                if (c2 == null) c2 = 0;
                md2.setValue(c2 + owner.cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.cashBackCoins / 10);
                return new Transaction.Result(true, md2.getNode(), null);
            }

            @Override
            public void onComplete(DatabaseError e, boolean c, DataSnapshot d) { }
        });
    }
}
