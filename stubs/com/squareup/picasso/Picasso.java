// Stand-in for Picasso: get() is the shared instance, load(url) a request that loads the image over HTTP off the main thread.
package com.squareup.picasso;

public class Picasso {

    // Picasso.LoadedFrom: where a loaded image came from.
    public enum LoadedFrom { NETWORK }

    private static Picasso instance;

    public static Picasso get() {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    /**
     * There is no cache, so every load fetches the image again, unlike Picasso's memory and disk
     * caches.
     */
    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }
}
