/*
 * Reads the link from the "referLink" extra, shows it, and offers it to other apps as plain text
 * through the share button. The back button only finishes this screen.
 */
package com.galmenia.smartearn.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mjs.smartearn.R;

// Shows the invite link ProfileFragment made ("referLink") and shares it.
public class ReferEarnActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refer_earn);
        final String referLink = getIntent().getStringExtra("referLink");
        TextView referLinkText = findViewById(R.id.referLink);
        referLinkText.setText(referLink);
        findViewById(R.id.shareReferLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, referLink);
                // The chooser asks the user to pick a target every time instead of using a default
                // app.
                startActivity(Intent.createChooser(sendIntent, "Share Via: "));
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
