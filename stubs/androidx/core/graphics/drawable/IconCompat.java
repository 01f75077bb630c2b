// Stand-in for AndroidX IconCompat: an icon from a drawable resource of a package.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final Context context;
    private final int resId;

    private IconCompat(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public static IconCompat createWithResource(Context context, int resId) {
        // Keeps a null context, unlike AndroidX, which rejects it here.
        return new IconCompat(context, resId);
    }

    public Icon toIcon() {
        return Icon.createWithResource(context, resId);
    }

    public Intent.ShortcutIconResource toIconResource() {
        return Intent.ShortcutIconResource.fromContext(context, resId);
    }
}
