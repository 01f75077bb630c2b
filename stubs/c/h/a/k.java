// Stand-in for an inBrain result task (obfuscated): tells the caller that the device's WebView version could not be read.
package c.h.a;

import c.h.a.x.b_2;

public class k implements Runnable {

    private final b_2 callback;

    public k(a_2 inBrain, b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a("WebView version unknown");
    }
}
