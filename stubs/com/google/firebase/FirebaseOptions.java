// Stand-in for FirebaseOptions (a type the code never names): apiKey is the API key.
package com.google.firebase;

public final class FirebaseOptions {

    public final String apiKey;

    public FirebaseOptions(String apiKey) {
        this.apiKey = apiKey;
    }
}
