// Stand-in for an inBrain result task: tells the caller that the surveys could not open, with the error's message.
package com.inbrain.sdk;

import com.inbrain.sdk.callback.StartSurveysCallback;

public class SurveysOpenFailedNotifier implements Runnable {

    private final StartSurveysCallback callback;
    private final Exception error;

    public SurveysOpenFailedNotifier(InBrain inBrain, StartSurveysCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onFail(error.getMessage());
    }
}
