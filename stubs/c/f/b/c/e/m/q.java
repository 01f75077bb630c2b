// Stand-in for Google Play services Preconditions (obfuscated name).
package c.f.b.c.e.m;

public class q {

    /** checkNotEmpty */
    public static String b(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** checkArgument */
    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
