package com.galmenia.smartearn;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.k.i_2;

import c.f.c.m.j_2;
import c.f.c.m.v;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;

public class UserID extends i_2 {
    public TextView nameText, emailText, userIdText, createdOnText;
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces font scale to 1 so the system font-size setting does not enlarge the text. With
        // density 2.0, scaledDensity becomes 2.0 whatever the user's font scale.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        // Runs after the override so the layout is inflated with the fixed scale.
        setContentView(R.layout.userid);

        ImageView backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nameText = findViewById(R.id.userName);
        emailText = findViewById(R.id.userEmail);
        userIdText = findViewById(R.id.userID);
        createdOnText = findViewById(R.id.createdON);

        // userId stays null when no user is signed in.
        if (FirebaseAuth.getInstance().f != null) {
            userId = ((zzn) FirebaseAuth.getInstance().f).b.a_5;
        }

        if (userId != null) j_2.b().a("User").c(userId).a(new v() {
            @Override
            public void a(c.f.c.m.a_2 dataSnapshot) {

                Earn model = c.f.c.m.z.b1.q.a_2.a(dataSnapshot.a.a_5.getValue(), Earn.class);
                if (model != null) {

                    nameText.setText(model.getName());
                    // The email comes from the auth user, not the Earn record, and f is read here
                    // without the check above.
                    emailText.setText(((zzn) FirebaseAuth.getInstance().f).b.e);
                    userIdText.setText(model.getUid());
                    String currentDate = model.getDate();
                    String currentTime = model.getTime();

                    // Java concatenation turns a null date or time into the text "null". For
                    // example, "12/03" and "10:15" give "12/03 at 10:15".
                    createdOnText.setText(currentDate + " at " + currentTime);
                }
            }

            // Errors are ignored, so the fields keep their layout text.
            @Override
            public void a(c.f.c.m.b_2 databaseError) {

            }
        });
    }
}
