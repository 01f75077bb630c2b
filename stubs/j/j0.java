// Stand-in for Retrofit's Utils (obfuscated): a(value, message) refuses null.
package j;

public class j0 {

    public static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
