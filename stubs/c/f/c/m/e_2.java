// Stand-in for Firebase Realtime Database's updateChildren write (obfuscated name): stores each child, then
// completes the task of the pair.
package c.f.c.m;

import c.f.b.c.m.e0;
import c.f.c.m.z.b1.h_2;

import java.util.Map;

public class e_2 implements Runnable {

    private final g_2 reference;
    private final c.f.c.m.z.b_2 write;
    private final h_2 pair;

    public e_2(g_2 reference, c.f.c.m.z.b_2 write, h_2 pair, Map update) {
        this.reference = reference;
        this.write = write;
        this.pair = pair;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        reference.a_5.update(reference.b, write.writes);
        ((e0<Void>) pair.a).setResult(null);
    }
}
