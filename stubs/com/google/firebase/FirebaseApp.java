// Stand-in for FirebaseApp: initialising keeps the application context; its options carry the
// API key placeholder. The database and auth of an app live as long as it, as they do in the app's process.
package com.google.firebase;

import android.content.Context;


public class FirebaseApp {

    private static FirebaseApp instance;

    public Context applicationContext;
    /**
     * A fixed key; Firebase reads options from the app's resources.
     */
    public final FirebaseOptions options = new FirebaseOptions("YOUR_FIREBASE_API_KEY");

    private FirebaseApp() {
    }

    /** One app per application, i.e. per process; a new process starts with a new app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.applicationContext != application) {
            instance = new FirebaseApp();
            instance.applicationContext = application;
        }
        return instance;
    }

    /** The app, or null before initializeApp. */
    public static FirebaseApp getInstance() {
        // Firebase throws IllegalStateException here instead.
        return instance;
    }

    public void checkNotDeleted() {
    }
}
