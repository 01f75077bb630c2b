// Stand-in for Firebase Realtime Database's MutableData (obfuscated name): the value a transaction works on.
package c.f.c.m;

import c.f.c.m.z.Node;

public class m {

    private Object value;

    m(Object value) {
        this.value = value;
    }

    /** getValue(Class) */
    public <T> T a(Class<T> type) {
        return c.f.c.m.z.b1.q.a_2.a(value, type);
    }

    /** setValue */
    public void a(Object newValue) {
        value = c.f.c.m.z.b1.q.a_2.c(newValue);
    }

    public Node a() {
        return new Node(value);
    }
}
