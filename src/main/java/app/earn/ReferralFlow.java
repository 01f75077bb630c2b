/*
 * Shows a short "created" toast, then writes {uid: <new uid>} to
 * Commissions/<referralCode>/Friends/<new uid>, taking the code from the activity behind the
 * RegisterClickListener's owner. The friend entry's success goes to ReferralSuccessListener and
 * its failure to RegisterFailureListener, both on the main thread.
 */
package app.earn;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.FirebaseDatabase;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;

/**
 * Success listener of the new user's record write in RegisterClickListener: records the user as a
 * friend under the referrer's commissions, then ReferralSuccessListener credits the referrer.
 */
public class ReferralFlow implements OnSuccessListener {
    /**
     * Listener that stored the user record; its owner's activity supplies the context for toasts
     * and the referral code.
     */
    public final RegisterClickListener registerListener;
    /**
     * The newly created Firebase user; its uid both keys the friend entry and is stored inside it.
     */
    public final FirebaseUser user;

    public ReferralFlow(RegisterClickListener registerClickListener, FirebaseUser user) {
        registerListener = registerClickListener;
        this.user = user;
    }

    @Override
    public void onSuccess(Object result) {
        Context context = registerListener.owner.activity;
        CharSequence text = "created";
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        HashMap<String, Object> referralInfo = new HashMap<>();
        referralInfo.put("uid", ((zzn) user).userInfo.uid);
        // Keying the entry by the new uid means writing again for the same user replaces the entry
        // rather than adding a second friend.
        Task<Void> referralData = FirebaseDatabase.getInstance()
                .getReference("Commissions")
                .child(registerListener.owner.activity.referralCode)
                .child("Friends")
                .child(((zzn) user).userInfo.uid)
                .setValue(referralInfo);


        // This object is handed to ReferralSuccessListener, so the user and registerListener
        // fields are available to it.
        ReferralSuccessListener referralStatus = new ReferralSuccessListener(this);
        referralData.addOnSuccessListener(TaskExecutors.MAIN_THREAD, referralStatus);
        // A failed friend write is reported through the same activity that supplied the referral
        // code.
        RegisterFailureListener referralFailure = new RegisterFailureListener(registerListener.owner.activity);
        referralData.addOnFailureListener(TaskExecutors.MAIN_THREAD, referralFailure);

    }
}
