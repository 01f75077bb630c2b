// Stand-in for the TapResearch survey SDK: a plain stand-in that keeps its configuration and user id.
package com.tapr.sdk;

import android.app.Application;

public class TapResearch {

    private static TapResearch instance;

    public String apiToken;
    public String userIdentifier;

    public static void configure(String apiToken, Application application) {
        getInstance().apiToken = apiToken;
    }

    public static TapResearch getInstance() {
        if (instance == null) {
            instance = new TapResearch();
        }
        return instance;
    }

    public void setUniqueUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
