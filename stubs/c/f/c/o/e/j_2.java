// Stand-in for Firebase Dynamic Links' create-short-link call (obfuscated name): the short link is computed here
// from the long link ("dynamicLink" in the parameters): same scheme and host, and a path of 11 characters taken
// from the long link's SHA-256 hash.
package c.f.c.o.e;

import android.net.Uri;
import android.os.Bundle;

import c.f.c.o.d_2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class j_2 {

    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private final Bundle parameters;

    public j_2(Bundle parameters) {
        this.parameters = parameters;
    }

    public d_2 shorten() {
        Uri longLink = parameters.getParcelable("dynamicLink");
        if (longLink == null) {
            throw new IllegalArgumentException("No long link to shorten.");
        }
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(longLink.toString().getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            path.append(CHARS.charAt((hash[i] & 0xff) % CHARS.length()));
        }
        return new d_2(new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                .path(path.toString()).build());
    }
}
