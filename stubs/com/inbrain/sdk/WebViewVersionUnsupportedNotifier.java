// Stand-in for an inBrain result task: tells the caller that the device's WebView is too old for surveys.
package com.inbrain.sdk;

import com.inbrain.sdk.callback.StartSurveysCallback;

public class WebViewVersionUnsupportedNotifier implements Runnable {

    private final StartSurveysCallback callback;

    public WebViewVersionUnsupportedNotifier(InBrain inBrain, StartSurveysCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFail("WebView version not supported");
    }
}
