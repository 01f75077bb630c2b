// Stand-in for Pollfish's holder of the host activity and its indicator view (obfuscated).
package c.j.h;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class e_2 {

    public static Object a;
    public static WeakReference<Activity> b;

    public static Object a() {
        return a;
    }

    public static Activity b() {
        return b == null ? null : b.get();
    }
}
