// Stand-in for FirebaseOptions (a type the code never names): a_5 is the API key.
package com.google.firebase;

public final class FirebaseOptions {

    public final String a_5;

    public FirebaseOptions(String apiKey) {
        a_5 = apiKey;
    }
}
