// Stand-in for an inBrain result task: tells the caller that the device's WebView is too old for surveys.
package com.inbrain.sdk;

import com.inbrain.sdk.callback.StartSurveysCallback;

public class WebViewBuildVersionUnsupportedNotifier extends WebViewVersionUnsupportedNotifier {

    public WebViewBuildVersionUnsupportedNotifier(InBrain inBrain, StartSurveysCallback callback) {
        super(inBrain, callback);
    }
}
