// Stand-in for Firebase Realtime Database: the one in-memory database of the app (FirebaseApp), in the app's process.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Repo repo = new Repo();

    private FirebaseApp app;

    public boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null || instance.app != FirebaseApp.getInstance()) {
            instance = new FirebaseDatabase();
            instance.app = FirebaseApp.getInstance();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, new Path(path));
    }

    public void setPersistenceEnabled(boolean enabled) {
        // Only records the flag; the SDK throws if the database was already used.
        persistenceEnabled = enabled;
    }
}
