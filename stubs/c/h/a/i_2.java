// Stand-in for an inBrain result task (obfuscated): tells the caller that the surveys opened.
package c.h.a;

import c.h.a.x.b_2;

public class i_2 implements Runnable {

    private final b_2 callback;

    public i_2(a_2 inBrain, b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a();
    }
}
