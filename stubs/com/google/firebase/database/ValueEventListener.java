// Stand-in for Firebase Realtime Database's ValueEventListener (real name of c.f.c.m.v).
package com.google.firebase.database;

import c.f.c.m.a_2;
import c.f.c.m.b_2;
import c.f.c.m.v;

public interface ValueEventListener extends v {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);

    @Override
    default void a(a_2 snapshot) {
        onDataChange((DataSnapshot) snapshot);
    }

    @Override
    default void a(b_2 error) {
        onCancelled((DatabaseError) error);
    }
}
