// Stand-in for an inBrain result task (obfuscated): tells the caller that the device's WebView could not be checked.
package c.h.a;

import c.h.a.x.b_2;

public class l extends k {

    public l(a_2 inBrain, b_2 callback) {
        super(inBrain, callback);
    }
}
