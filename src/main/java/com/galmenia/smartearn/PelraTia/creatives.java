package com.galmenia.smartearn.PelraTia;

import androidx.annotation.Keep;

import c.f.d.b0.b_2;

@Keep
public class creatives {

    @b_2("icon")
    public String icon;

    public String getIcon() {
        return icon;
    }
}
