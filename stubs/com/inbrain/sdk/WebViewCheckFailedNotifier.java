// Stand-in for an inBrain result task: tells the caller that the device's WebView could not be checked.
package com.inbrain.sdk;

import com.inbrain.sdk.callback.StartSurveysCallback;

public class WebViewCheckFailedNotifier extends WebViewVersionUnknownNotifier {

    public WebViewCheckFailedNotifier(InBrain inBrain, StartSurveysCallback callback) {
        super(inBrain, callback);
    }
}
