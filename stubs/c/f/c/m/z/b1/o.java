// Stand-in for Firebase Realtime Database's Utilities (obfuscated name).
package c.f.c.m.z.b1;

import c.f.b.c.m.e0;
import c.f.c.m.g_2;

public class o {

    /** A new task paired with the completion listener. */
    public static h_2 a(g_2.a_2 listener) {
        return new h_2(new e0<Void>(), listener);
    }

    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("hardAssert failed: " + message);
        }
    }
}
