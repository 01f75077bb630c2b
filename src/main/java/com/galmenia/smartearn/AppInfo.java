package com.galmenia.smartearn;

import android.os.Bundle;

import b.b.k.i_2;

import com.mjs.smartearn.R;

// Profile's app info row: the app's name and version.
public class AppInfo extends i_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_info);
    }
}
