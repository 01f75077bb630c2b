/*
 * Displays a static screen: onCreate only inflates the help layout, with no listeners, extras or
 * database reads.
 */
package com.galmenia.smartearn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mjs.smartearn.R;

// Profile's help row: how coins are earned and withdrawn.
public class Help extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
    }
}
