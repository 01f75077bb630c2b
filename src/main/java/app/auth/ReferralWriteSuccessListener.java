/*
 * Success listener registered on the ReferralEarnings/<uid> write in RegisterFragment. It shows a
 * short toast through the fragment's activity, only while the fragment is still attached, because
 * a detached fragment has no activity to give a context.
 */
package app.auth;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public class ReferralWriteSuccessListener implements OnSuccessListener {
    public final RegisterFragment registerFragment;

    public ReferralWriteSuccessListener(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onSuccess(Object o) {
        if(registerFragment.getActivity()!=null){
            Toast.makeText(registerFragment.getActivity(),"",Toast.LENGTH_SHORT).show();
        }
    }
}
