// Stand-in for an unidentified Google library helper (obfuscated name) called from activities' onPause/onResume and
// with a key and value; nothing the app shows depends on it, so its members do nothing.
package c.f.b.d.x;

import android.app.Activity;

public class u {

    public static void c(Activity activity) {
    }

    public static void d(Activity activity) {
    }

    public static void f(String key, String value) {
    }
}
