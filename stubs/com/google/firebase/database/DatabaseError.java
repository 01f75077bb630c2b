// Stand-in for Firebase Realtime Database's DatabaseError (real name of c.f.c.m.b_2).
package com.google.firebase.database;

import c.f.c.m.b_2;

public class DatabaseError extends b_2 {

    public DatabaseError(String message) {
        super(message);
    }
}
