// Stand-in for Picasso (obfuscated): a() is the shared instance, a(url) a request that loads the image over HTTP off the main thread.
package c.k.b;

public class u {

    // Picasso.LoadedFrom: where a loaded image came from.
    public enum d_2 { NETWORK }

    private static u instance;

    public static u a() {
        if (instance == null) {
            instance = new u();
        }
        return instance;
    }

    public RequestCreator a(String url) {
        return new RequestCreator(url);
    }
}
