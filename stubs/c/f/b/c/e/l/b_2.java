// Stand-in for Google Play services ApiException (obfuscated name).
package c.f.b.c.e.l;

public class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }
}
