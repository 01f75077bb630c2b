// Stand-in for a Google Play services internal helper (obfuscated name): argument checks and error logging.
package c.f.b.c.e.o;

import android.util.Log;

import c.f.b.c.i.a.a52;

public class a_2 {

    /** Fails when the string is empty. */
    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails when the object is missing. */
    public static void checkNotNull(a52 value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Logs an error. */
    public static void logError(String message, Throwable error) {
        Log.e("GooglePlayServices", message, error);
    }
}
