// Stand-in for Google Sign-In's GoogleSignInOptions: p is the default; the builder asks for an id token and e-mail.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions p = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean requestEmail;

    private GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    /** Builder */
    public static class a_2 {
        private String serverClientId;
        private boolean requestEmail;

        public a_2(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            requestEmail = options.requestEmail;
        }

        /** requestIdToken */
        public a_2 a(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** requestEmail */
        public a_2 b() {
            requestEmail = true;
            return this;
        }

        /** build */
        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
