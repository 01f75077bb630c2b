/*
 * Shows the signed-in user's profile: name, email, id and creation time. onCreate first pins the
 * font scale to 1 so text size ignores the system setting. It then binds the views and, when a
 * user is signed in, reads that user's node under "User" once and fills the views from the
 * resulting Earn record.
 */
package com.galmenia.smartearn;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.galmenia.smartearn.Models.Earn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;
import com.mjs.smartearn.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class UserID extends AppCompatActivity {
    public TextView nameText, emailText, userIdText, createdOnText;
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forcing fontScale to 1 and then recomputing scaledDensity from density makes sp equal
        // dp. For example, a density of 2.0 gives a scaledDensity of 2.0 whatever the user's font
        // size. This has to happen before setContentView so the inflated views pick it up.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // When the window service exists, the metrics are refreshed from the default display;
        // otherwise the resource metrics are used unchanged.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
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

        if (FirebaseAuth.getInstance().currentUser != null) {
            userId = ((zzn) FirebaseAuth.getInstance().currentUser).userInfo.uid;
        }

        // This is a single read, so later edits to the record are not shown until the activity is
        // created again. With no signed-in user, userId stays null, no read happens and the views
        // keep their layout text.
        if (userId != null) FirebaseDatabase.getInstance().getReference("User").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Earn model = CustomClassMapper.convertToCustomClass(dataSnapshot.node.node.getValue(), Earn.class);
                if (model != null) {

                    nameText.setText(model.getName());
                    // The email comes from the auth user, not the Earn record, and currentUser is read here
                    // without the check above.
                    emailText.setText(((zzn) FirebaseAuth.getInstance().currentUser).userInfo.email);
                    userIdText.setText(model.getUid());
                    String currentDate = model.getDate();
                    String currentTime = model.getTime();

                    // Both parts are joined exactly as stored, with " at " between them, and a
                    // missing part prints as the word null.
                    createdOnText.setText(currentDate + " at " + currentTime);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
