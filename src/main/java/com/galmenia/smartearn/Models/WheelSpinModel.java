/*
 * Immutable pairing of an image resource id with a coin value. The constructor takes the image
 * first and the coins second.
 */
package com.galmenia.smartearn.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class WheelSpinModel {

    public final int coins;
    public final int imageResource;

    public WheelSpinModel(int imgResource, int coins) {
        this.imageResource = imgResource;
        this.coins = coins;
    }
}
