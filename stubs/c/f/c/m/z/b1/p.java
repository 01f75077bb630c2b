// Stand-in for Firebase Realtime Database's Validation (obfuscated name): turns an update into plain values per
// child path.
package c.f.c.m.z.b1;

import c.f.c.m.z.Path;

import java.util.LinkedHashMap;
import java.util.Map;

public class p {

    public static Map<String, Object> a(Path path, Map<?, ?> update) {
        Map<String, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : update.entrySet()) {
            writes.put(String.valueOf(e.getKey()), c.f.c.m.z.b1.q.a_2.c(e.getValue()));
        }
        return writes;
    }
}
