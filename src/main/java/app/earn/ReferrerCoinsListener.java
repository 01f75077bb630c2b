/*
 * Runs after the withdraw-history record is written. If the redeeming user was referred, it starts
 * a transaction on the referrer's node User/<referredBy>/coins, handled by EarnCoinsUpdater.
 */
package app.earn;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;

public class ReferrerCoinsListener implements OnSuccessListener {
    public final CashBackTransaction cashBack;

    public ReferrerCoinsListener(CashBackTransaction cashBackTransaction) {
        cashBack = cashBackTransaction;
    }

    @Override
    public void onSuccess(Object aVoid) {
        // For users without a referrer the redeem chain ends here.
        if (cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.isReferred) {
            // Credit the referring user's coins
            FirebaseDatabase.getInstance().getReference("User")
                    .child(cashBack.lifetimeEarning.coinDeduct.parent.submitListener.redeem.referredBy)
                    .child("coins")
                    .runTransaction(new EarnCoinsUpdater(this));
        }
    }
}
