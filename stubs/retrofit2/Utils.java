// Stand-in for Retrofit's Utils: checkNotNull(value, message) refuses null.
package retrofit2;

public class Utils {

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
