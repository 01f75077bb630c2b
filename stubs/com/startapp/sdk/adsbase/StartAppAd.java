// Stand-in for StartApp's StartAppAd: the splash and automatic interstitial ads it turns off are never shown here.
package com.startapp.sdk.adsbase;

public class StartAppAd {

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
