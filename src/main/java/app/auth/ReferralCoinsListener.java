/*
 * Success listener for the Friends entry write made by CommissionWriteListener. It starts a
 * transaction on User/<referralCode>/coins with a ReferralBonusUpdater, passing itself so the
 * updater can read the host's referralCode through commissionScope.
 */
package app.auth;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;

public class ReferralCoinsListener implements OnSuccessListener<Void> {
    public final CommissionWriteListener commissionScope;

    public ReferralCoinsListener(CommissionWriteListener commissionScope) {
        this.commissionScope = commissionScope;
    }

    @Override
    public void onSuccess(Void aVoid) {
        FirebaseDatabase.getInstance().getReference("User")
                .child(commissionScope.host.referralCode).child("coins")
                .runTransaction(new ReferralBonusUpdater(this));
    }

}
