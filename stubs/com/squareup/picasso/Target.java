// Stand-in for Picasso's Target: receives a loaded bitmap, the start of a load, or its failure.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface Target {

    void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom);

    void onPrepareLoad(Drawable placeholder);

    void onBitmapFailed(Exception e, Drawable errorDrawable);
}
