// Stand-in for Firebase Realtime Database's Pair (obfuscated name).
package c.f.c.m.z.b1;

public class h_2 {

    public final Object a;
    public final Object b;

    public h_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
