// Stand-in for an inBrain result task: tells the caller that the device's WebView version could not be read.
package com.inbrain.sdk;

import com.inbrain.sdk.callback.StartSurveysCallback;

public class WebViewVersionUnknownNotifier implements Runnable {

    private final StartSurveysCallback callback;

    public WebViewVersionUnknownNotifier(InBrain inBrain, StartSurveysCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFail("WebView version unknown");
    }
}
