// Stand-in for an inBrain result task (obfuscated): tells the caller that the surveys could not open, with the error's message.
package c.h.a;

import c.h.a.x.b_2;

public class c_2 implements Runnable {

    private final b_2 callback;
    private final Exception error;

    public c_2(a_2 inBrain, b_2 callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.a(error.getMessage());
    }
}
