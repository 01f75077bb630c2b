/*
 * Runs after a task succeeds, finishes registration and, for a referred user, credits the
 * referrer. When the host's referred flag is set, it writes an entry holding the new user's uid
 * under Commissions/<referralCode>/Friends/<uid>. Once that write succeeds, it hands off to
 * ReferralCoinsListener, which in turn runs ReferralBonusUpdater. In every case it then dismisses
 * the host's progress dialog, opens MainActivity and finishes the current activity, so navigation
 * never waits for the referral chain.
 */
package app.auth;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.MainActivity;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;
import java.util.Map;

public class CommissionWriteListener implements OnSuccessListener {
    public final RegisterFragment host;
    public final FirebaseUser user;

    public CommissionWriteListener(RegisterFragment host, FirebaseUser user) {
        this.host = host;
        this.user = user;
    }

    @Override
    public void onSuccess(Object o) {
        // referred and referralCode are filled from the dynamic link in
        // RegisterFragment.onViewCreated, so this branch is skipped when no link was resolved.
        if (host.referred) {
            Map<String, Object> newReferral = new HashMap<>();
            newReferral.put("uid", ((zzn) user).userInfo.uid);
            Task<Void> createReferral = FirebaseDatabase.getInstance().getReference("Commissions")
                    .child(host.referralCode).child("Friends")
                    .child(((zzn) user).userInfo.uid).setValue(newReferral);
            // This listener is passed on so the chained listener can reach host.referralCode
            // through its commissionScope field.
            createReferral.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ReferralCoinsListener(this));
        }

        // Reached whether or not the referral branch ran; the database write above keeps running
        // after the activity is finished.
        host.progressDialog.dismiss();
        host.startActivity(new Intent(host.getActivity(), MainActivity.class));
        host.getActivity().finish();
    }
}
