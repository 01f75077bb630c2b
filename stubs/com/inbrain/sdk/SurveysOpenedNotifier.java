// Stand-in for an inBrain result task: tells the caller that the surveys opened.
package com.inbrain.sdk;

import com.inbrain.sdk.callback.StartSurveysCallback;

public class SurveysOpenedNotifier implements Runnable {

    private final StartSurveysCallback callback;

    public SurveysOpenedNotifier(InBrain inBrain, StartSurveysCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
