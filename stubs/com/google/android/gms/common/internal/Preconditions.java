// Stand-in for Google Play services Preconditions (obfuscated name).
package com.google.android.gms.common.internal;

public class Preconditions {

    /** checkNotEmpty */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** checkArgument */
    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
