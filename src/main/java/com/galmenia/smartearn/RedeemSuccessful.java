/*
 * Shows a confirmation screen whose headline comes entirely from the caller's intent extra, with a
 * back button that closes it.
 */
package com.galmenia.smartearn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mjs.smartearn.R;

// Shown after a withdraw request: "<method> Successful" from the "success" extra.
public class RedeemSuccessful extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_successful);
        TextView successText = findViewById(R.id.success);
        // A missing extra yields null, which TextView shows as empty text.
        successText.setText(getIntent().getStringExtra("success"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes this screen, returning to whatever activity started it.
                finish();
            }
        });
    }
}
