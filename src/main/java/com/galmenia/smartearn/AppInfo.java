/*
 * A static screen whose only work is inflating the app_info layout when the activity is created.
 */
package com.galmenia.smartearn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mjs.smartearn.R;

// Profile's app info row: the app's name and version.
public class AppInfo extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_info);
    }
}
