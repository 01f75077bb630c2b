// Stand-in for Firebase Realtime Database (real name of c.f.c.m.j_2): the one in-memory database of the app (c.f.c.d_2).
package com.google.firebase.database;

import c.f.c.m.j_2;

public class FirebaseDatabase extends j_2 {

    private static FirebaseDatabase instance;

    private c.f.c.d_2 app;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null || instance.app != c.f.c.d_2.f()) {
            instance = new FirebaseDatabase();
            instance.app = c.f.c.d_2.f();
        }
        return instance;
    }

    public static FirebaseDatabase b() {
        return getInstance();
    }

    @Override
    public DatabaseReference a(String path) {
        return (DatabaseReference) super.a(path);
    }

    public DatabaseReference getReference(String path) {
        return a(path);
    }
}
