// Stand-in for AndroidX ContextCompat (obfuscated name): a(context, id) = the colour resource's value.
package b.i.f;

import android.content.Context;
import android.os.Build;

public class a_2 {
    @SuppressWarnings("deprecation")
    public static int a(Context context, int id) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(id) : context.getResources().getColor(id);
    }
}
