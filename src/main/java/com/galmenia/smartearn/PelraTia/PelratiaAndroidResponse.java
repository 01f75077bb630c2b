/*
 * Gson maps the JSON "data" array to this list; it stays null if absent.
 */
package com.galmenia.smartearn.PelraTia;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class PelratiaAndroidResponse {

    @SerializedName("data")
    public List<data> data;

    public List<data> getData() {
        return data;
    }
}
