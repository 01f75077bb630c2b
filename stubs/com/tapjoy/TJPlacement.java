// Stand-in for Tapjoy's TJPlacement: requesting content reports it ready, showing it reports it shown (on the main looper).
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {

    private final String name;
    private final TJPlacementListener listener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onRequestSuccess(this));
        main.post(() -> listener.onContentReady(this));
    }

    public void showContent() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onContentShow(this));
    }
}
