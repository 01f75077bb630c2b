/*
 * Gson target for one creative: the JSON "icon" string, null if absent.
 */
package com.galmenia.smartearn.PelraTia;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class creatives {

    @SerializedName("icon")
    public String icon;

    public String getIcon() {
        return icon;
    }
}
