package com.galmenia.smartearn.Models;

import androidx.annotation.Keep;

import c.f.c.m.l;

// One entry under Updates/<kind>: the published version, where to get it and what it brings.
@l
@Keep
public class UpdateModel {

    public String v;
    public String url;
    public String about;

    public String getV() {
        return v;
    }

    public String getUrl() {
        return url;
    }

    public String getAbout() {
        return about;
    }
}
