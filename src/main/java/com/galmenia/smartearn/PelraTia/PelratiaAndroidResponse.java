package com.galmenia.smartearn.PelraTia;

import androidx.annotation.Keep;

import c.f.d.b0.b_2;

import java.util.List;

@Keep
public class PelratiaAndroidResponse {

    @b_2("data")
    public List<data> data;

    public List<data> getData() {
        return data;
    }
}
