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
        comm.put("uid", ((zzn) owner.userCheck.user).userInfo.uid);
        Task<Void> incr = FirebaseDatabase.getInstance().getReference("Commissions")
                .child(owner.userCheck.authListener.signInListener.activity.referralCode)
                .child("Friends").child(((zzn) owner.userCheck.user).userInfo.uid).setValue(comm);
        CoinsUpdateListener upd = new CoinsUpdateListener(this);
        ((TaskImpl) incr).addOnSuccessListener(TaskExecutors.MAIN_THREAD, upd);
        owner.userCheck.authListener.signInListener.activity.rewardLinkDialog.dismiss();
        Intent i = new Intent(owner.userCheck.authListener.signInListener.activity, MainActivity.class);
        owner.userCheck.authListener.signInListener.activity.startActivity(i);
        owner.userCheck.authListener.signInListener.activity.finish();
    }
}
