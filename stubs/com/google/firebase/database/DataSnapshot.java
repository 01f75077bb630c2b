// Stand-in for Firebase Realtime Database's DataSnapshot (real name of c.f.c.m.a_2).
package com.google.firebase.database;

import c.f.c.m.a_2;

public class DataSnapshot extends a_2 {

    public DataSnapshot(Object value) {
        super(value);
    }

    public <T> T getValue(Class<T> type) {
        return a(type);
    }

    public Object getValue() {
        return c();
    }

    public boolean exists() {
        return a();
    }

    @Override
    public DataSnapshot a(String path) {
        return (DataSnapshot) super.a(path);
    }

    public DataSnapshot child(String path) {
        return a(path);
    }

    @Override
    public Iterable<DataSnapshot> b() {
        return children();
    }

    public Iterable<DataSnapshot> getChildren() {
        return b();
    }
}
