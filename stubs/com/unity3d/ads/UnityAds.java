// Stand-in for Unity Ads (static API): loading succeeds, and a shown ad reports to the listener that it finished.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { }

    private static IUnityAdsListener listener;
    private static final Set<String> loaded = new HashSet<>();

    /**
     * Initialization does nothing in this stub, unlike Unity Ads, which starts its SDK here; load,
     * isReady and show work without it.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static void load(String placementId) {
        loaded.add(placementId);
        report(() -> listener.onUnityAdsReady(placementId));
    }

    public static boolean isReady(String placementId) {
        return loaded.contains(placementId);
    }

    // The ad is used up by showing it; it is ready again after the next load.
    public static void show(Activity activity, String placementId) {
        loaded.remove(placementId);
        report(() -> listener.onUnityAdsStart(placementId));
        report(() -> listener.onUnityAdsFinish(placementId, FinishState.COMPLETED));
    }

    // Listener calls arrive on the main looper, to the listener set at the time they run.
    private static void report(Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                call.run();
            }
        });
    }
}
