// Stand-in for inBrain's StartSurveysCallback: onSuccess() when the surveys opened, onFail(String) when they could not; both do nothing unless overridden.
package com.inbrain.sdk.callback;

public interface StartSurveysCallback {

    default void onSuccess() {
    }

    default void onFail(String message) {
    }
}
