/*
 * The Realtime Database fills these public fields by key name (v, url, about); unknown keys are
 * ignored and a missing key leaves its field null.
 */
package com.galmenia.smartearn.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

// One entry under Updates/<kind>: the published version, where to get it and what it brings.
@IgnoreExtraProperties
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
