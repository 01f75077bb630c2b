// Stand-in for an inBrain result task (obfuscated): tells the caller that the device's WebView is too old for surveys.
package c.h.a;

import c.h.a.x.b_2;

public class j_2 extends g_2 {

    public j_2(a_2 inBrain, b_2 callback) {
        super(inBrain, callback);
    }
}
