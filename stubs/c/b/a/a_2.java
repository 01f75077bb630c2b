// Stand-in for an unidentified library's shared instance (obfuscated): get() returns it.
package c.b.a;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    public static a_2 get() {
        return INSTANCE;
    }
}
