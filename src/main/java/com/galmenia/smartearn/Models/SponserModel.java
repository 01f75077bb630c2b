/*
 * The Realtime Database fills these public fields by key name (imageUrl, link); keys not declared
 * here are ignored, and a missing key leaves its field null.
 */
package com.galmenia.smartearn.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

// One sponsor card under Sponsors: its image and the page it opens.
@IgnoreExtraProperties
@Keep
public class SponserModel {

    public String imageUrl;
    public String link;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
