/*
 * Runs once the new user's ReferralEarnings record is saved. It records the user as a friend of
 * the referrer, chains the referrer's coin reward on that write, and leaves the sign-in screen.
 * The dialog is dismissed and MainActivity started without waiting, so the friend write and the
 * reward finish in the background.
 */
package app.earn;

import android.content.Intent;

import app.earn.GoogleSignInListener.SignInCreationFlow;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.FirebaseDatabase;

import com.galmenia.smartearn.MainActivity;
import com.google.firebase.auth.internal.zzn;

import java.util.HashMap;

public class CommissionListener implements OnSuccessListener {
    public final SignInCreationFlow owner;
    public CommissionListener(SignInCreationFlow owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object result) {
        HashMap<String, Object> friend = new HashMap<>();
        // The map holds only the new user's uid, and that uid is also the key under
        // Commissions/<referralCode>/Friends, so writing again for the same user overwrites the
        // entry instead of adding one.
        friend.put("uid", ((zzn) owner.userCheck.user).userInfo.uid);
        Task<Void> friendWrite = FirebaseDatabase.getInstance().getReference("Commissions")
                .child(owner.userCheck.authListener.signInListener.activity.referralCode)
                .child("Friends").child(((zzn) owner.userCheck.user).userInfo.uid).setValue(friend);
        CoinsUpdateListener coinsListener = new CoinsUpdateListener(this);
        friendWrite.addOnSuccessListener(TaskExecutors.MAIN_THREAD, coinsListener);
        owner.userCheck.authListener.signInListener.activity.rewardLinkDialog.dismiss();
        Intent intent = new Intent(owner.userCheck.authListener.signInListener.activity, MainActivity.class);
        owner.userCheck.authListener.signInListener.activity.startActivity(intent);
        owner.userCheck.authListener.signInListener.activity.finish();
    }
}
