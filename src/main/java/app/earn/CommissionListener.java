package app.earn;

import android.content.Intent;

import app.earn.GoogleSignInListener.SignInCreationFlow;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.MainActivity;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;

public class CommissionListener implements OnSuccessListener {
    public final SignInCreationFlow owner;
    public CommissionListener(SignInCreationFlow o) { this.owner = o; }

    @Override
    public void onSuccess(Object result) {
        Void v = (Void) result;
        HashMap<String, Object> comm = new HashMap<>();
        comm.put("uid", ((zzn) owner.outer2.user).userInfo.uid);
        Task<Void> incr = FirebaseDatabase.getInstance().getReference("Commissions")
                .child(owner.outer2.outer1.outer0.activity.referralCode)
                .child("Friends").child(((zzn) owner.outer2.user).userInfo.uid).setValue(comm);
        CoinsUpdateListener upd = new CoinsUpdateListener(this);
        ((TaskImpl) incr).addOnSuccessListener(TaskExecutors.MAIN_THREAD, upd);
        owner.outer2.outer1.outer0.activity.rewardLinkDialog.dismiss();
        Intent i = new Intent(owner.outer2.outer1.outer0.activity, MainActivity.class);
        owner.outer2.outer1.outer0.activity.startActivity(i);
        owner.outer2.outer1.outer0.activity.finish();
    }
}
