// Stand-in for Firebase Dynamic Links' ShortDynamicLink (obfuscated name): d() is the short link.
package c.f.c.o;

import android.net.Uri;

public class d_2 {

    private final Uri shortLink;

    public d_2(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri d() {
        return shortLink;
    }
}
