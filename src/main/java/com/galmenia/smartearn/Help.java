package com.galmenia.smartearn;

import android.os.Bundle;

import b.b.k.i_2;

import com.mjs.smartearn.R;

// Profile's help row: how coins are earned and withdrawn.
public class Help extends i_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
    }
}
