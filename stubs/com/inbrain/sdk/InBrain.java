// Stand-in for the inBrain surveys SDK singleton: counts as configured; surveysAvailable (default true) says whether it has surveys, a test can set it to false.
package com.inbrain.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import com.inbrain.sdk.callback.InBrainCallback;
import com.inbrain.sdk.model.Reward;

public class InBrain {

    public static boolean surveysAvailable = true;

    private static InBrain instance;

    // What the survey screen is opened with: c, d, e, g, h, k are the account settings, j the language,
    // l and n colour resources for the toolbar and back button, m and o the colours taken from them.
    public String apiClientID;
    public String apiSecret;
    public String isS2S;
    public String userID;
    public String deviceId;
    public String language;
    public String title;
    public int toolbarColorResId;
    public int toolbarColor;
    public int backButtonColorResId;
    public int backButtonColor;

    // Results for the app are posted here.
    public final Handler handler = new Handler(Looper.getMainLooper());

    private InBrainCallback callback;

    public static InBrain getInstance() {
        if (instance == null) {
            instance = new InBrain();
        }
        return instance;
    }

    // Whether the SDK is configured.
    public boolean checkForInit() {
        return true;
    }

    // Whether surveys are available for the user.
    public boolean areSurveysAvailable() {
        return surveysAvailable;
    }

    // Sets the callback that hears of closed surveys and their rewards.
    public void addCallback(InBrainCallback inBrainCallback) {
        callback = inBrainCallback;
    }

    // A survey was taken to its end: the callback hears that it closed and receives one reward (the amount is the app's).
    // This comes after the caller's own "opened" result, which it posts once the survey screen is started.
    public void surveyCompleted() {
        handler.post(() -> handler.post(() -> {
            if (callback != null) {
                callback.surveysClosed();
                callback.didReceiveInBrainRewards(Collections.singletonList(new Reward()));
            }
        }));
    }
}
