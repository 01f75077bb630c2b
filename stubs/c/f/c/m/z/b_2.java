// Stand-in for Firebase Realtime Database's CompoundWrite (obfuscated name): the writes of an updateChildren.
package c.f.c.m.z;

import java.util.Map;

public class b_2 {

    public final Map<String, Object> writes;

    private b_2(Map<String, Object> writes) {
        this.writes = writes;
    }

    public static b_2 a(Map<String, Object> writes) {
        return new b_2(writes);
    }
}
