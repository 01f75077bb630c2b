/*
 * Shows a short toast of "Failure: " followed by the exception message on the MainActivity it was
 * built with; an exception without a message shows "Failure: null".
 */
package app.earn;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import com.galmenia.smartearn.MainActivity;

public class RegisterFailureListener implements OnFailureListener {

    public final MainActivity parent;

    public RegisterFailureListener(MainActivity mainActivity) {
        parent = mainActivity;
    }

    @Override
    public void onFailure(Exception e) {
        Context cont = parent;
        String msg = e.getMessage();
        int dur = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(cont, "Failure: " + msg, dur);
        toast.show();
    }
}
