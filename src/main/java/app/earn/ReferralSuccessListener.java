/*
 * After a ReferralFlow step succeeds, shows "Success" and writes ReferralEarnings/<uid> as an
 * earning of 0 for the flow's user. The write's success goes to UserCreatedListener and its
 * failure to ToastFailureListener, both on the main thread.
 */
package app.earn;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.FirebaseDatabase;

import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;

public class ReferralSuccessListener implements OnSuccessListener {
    public final ReferralFlow owner;
    public ReferralSuccessListener(ReferralFlow owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object result) {
        Toast.makeText(owner.registerListener.owner.activity, "Success", Toast.LENGTH_SHORT).show();
        HashMap<String, Object> ref = new HashMap<>();
        ref.put("earning", 0);
        // setValue replaces the whole node, so any earning already stored for that uid is reset to
        // 0.
        Task<Void> write = FirebaseDatabase.getInstance().getReference("ReferralEarnings")
                .child(((zzn) owner.user).userInfo.uid).setValue(ref);
        UserCreatedListener createdListener = new UserCreatedListener(this);
        write.addOnSuccessListener(TaskExecutors.MAIN_THREAD, createdListener);
        ToastFailureListener failureListener = new ToastFailureListener(this);
        write.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }
}
