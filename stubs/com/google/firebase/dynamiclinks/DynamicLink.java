// Stand-in for Firebase Dynamic Links' DynamicLink: the long link is https://<domain>/?link=<link>&apn=<package>;
// a short link is computed from the long one (see FirebaseDynamicLinksImpl.CreateShortDynamicLinkImpl).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

import com.google.android.gms.tasks.Task;

public class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class Builder {
        private final FirebaseDynamicLinksImpl links;
        private Uri link;
        private String domain;
        private AndroidParameters android;
        private Uri longLink;

        Builder(FirebaseDynamicLinksImpl links) {
            this.links = links;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters android) {
            this.android = android;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /**
         * No domain check is made here, so a builder without one still yields a link; the real
         * buildDynamicLink rejects a builder that lacks a domain URI prefix.
         */
        public DynamicLink buildDynamicLink() {
            Uri.Builder uri = new Uri.Builder().scheme("https").authority(domain).path("/");
            if (link != null) {
                uri.appendQueryParameter("link", link.toString());
            }
            if (android != null && android.packageName != null) {
                uri.appendQueryParameter("apn", android.packageName);
            }
            return new DynamicLink(uri.build());
        }

        /**
         * The short link comes back from a local hash of the long link, while the real SDK asks
         * the Dynamic Links service to create one.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Bundle parameters = new Bundle();
            parameters.putParcelable("dynamicLink", longLink != null ? longLink : buildDynamicLink().getUri());
            return links.googleApi.doWrite(1, new FirebaseDynamicLinksImpl.CreateShortDynamicLinkImpl(parameters));
        }
    }

    public static class AndroidParameters {
        final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        /** The app's own package, as FirebaseApp knows it. */
        public static class Builder {
            public AndroidParameters build() {
                FirebaseApp app = FirebaseApp.getInstance();
                return new AndroidParameters(app == null ? null : app.applicationContext.getPackageName());
            }
        }
    }
}
