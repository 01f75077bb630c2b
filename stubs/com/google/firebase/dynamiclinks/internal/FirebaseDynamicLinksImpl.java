// Stand-in for Firebase Dynamic Links' implementation: googleApi makes short links with CreateShortDynamicLinkImpl,
// the create-short-link call: the short link is computed here
// from the long link ("dynamicLink" in the parameters): same scheme and host, and a path of 11 characters taken
// from the long link's SHA-256 hash.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseDynamicLinksImpl extends FirebaseDynamicLinks {

    public final GoogleApi googleApi = new GoogleApi();

    /** Checks that a link's parameters name a long link or a domain for one. */
    public static void verifyDomainUriPrefix(Bundle parameters) {
        if (parameters.getParcelable("dynamicLink") == null && parameters.getString("domainUriPrefix") == null) {
            throw new IllegalArgumentException("A dynamic link needs a long link or a domain URI prefix.");
        }
    }

    public static class CreateShortDynamicLinkImpl {

        private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

        private final Bundle parameters;

        public CreateShortDynamicLinkImpl(Bundle parameters) {
            this.parameters = parameters;
        }

        /**
         * No request is sent, unlike the real call to the service. Each hash byte picks a
         * character by remainder, so 0xff gives 255 % 62 = 7, the character '7'.
         */
        public ShortDynamicLink shorten() {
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
            return new ShortDynamicLink(new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                    .path(path.toString()).build());
        }
    }
}
