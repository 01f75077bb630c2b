package com.galmenia.smartearn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import b.b.k.i_2;

import com.mjs.smartearn.R;

// Shown after a withdraw request: "<method> Successful" from the "success" extra.
public class RedeemSuccessful extends i_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_successful);
        TextView successText = findViewById(R.id.success);
        successText.setText(getIntent().getStringExtra("success"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
