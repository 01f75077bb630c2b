package app.earn;

import android.content.Context;
import android.widget.Toast;

import c.f.b.c.m.e_2;

import com.galmenia.smartearn.MainActivity;

public class RegisterFailureListener implements e_2 {

    public final MainActivity parent;

    public RegisterFailureListener(MainActivity mainActivity) {
        parent = mainActivity;
    }

    @Override
    public void a(Exception e) {
        Context cont = parent;
        String msg = e.getMessage();
        int dur = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(cont, "Failure: " + msg, dur);
        toast.show();
    }
}
