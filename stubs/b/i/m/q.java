// Stand-in for AndroidX ViewCompat (obfuscated name): r(view) = the view's transition name.
package b.i.m;

import android.view.View;

public class q {
    public static String r(View view) {
        return view.getTransitionName();
    }
}
