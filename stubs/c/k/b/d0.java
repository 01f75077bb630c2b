// Stand-in for Picasso's Target (obfuscated): receives a loaded bitmap, the start of a load, or its failure.
package c.k.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface d0 {

    void a(Bitmap bitmap, u.d_2 loadedFrom);

    void a(Drawable placeholder);

    void a(Exception e, Drawable errorDrawable);
}
