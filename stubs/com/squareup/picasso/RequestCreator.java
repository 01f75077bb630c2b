// Stand-in for Picasso's RequestCreator (a type the code never names): loads one image over HTTP off the main thread and hands it over on the main looper.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestCreator {

    private final String url;

    RequestCreator(String url) {
        this.url = url;
    }

    // into(view, callback): the bitmap is set on the view; the app always passes a null callback.
    public void into(ImageView view, Callback callback) {
        // The callback is ignored, while Picasso would call its onSuccess or onError.
        load(view::setImageBitmap, error -> { });
    }

    // into(target): the target is told the load begins, then gets the bitmap or the failure.
    public void into(Target target) {
        target.onPrepareLoad(null);
        // The target is held strongly until the load ends, while Picasso keeps only a weak
        // reference to it.
        load(bitmap -> target.onBitmapLoaded(bitmap, Picasso.LoadedFrom.NETWORK), error -> target.onBitmapFailed(error, null));
    }

    private void load(Result<Bitmap> loaded, Result<Exception> failed) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not an image: " + url);
                }
                main.post(() -> loaded.on(bitmap));
            } catch (Exception e) {
                main.post(() -> failed.on(e));
            }
        }).start();
    }

    private interface Result<T> {
        void on(T value);
    }
}
