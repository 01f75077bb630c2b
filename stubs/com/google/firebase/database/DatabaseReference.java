// Stand-in for Firebase Realtime Database's DatabaseReference (real name of c.f.c.m.g_2).
package com.google.firebase.database;

import c.f.c.m.g_2;
import c.f.c.m.z.Path;
import c.f.c.m.z.Repo;

import com.google.android.gms.tasks.Task;

public class DatabaseReference extends g_2 {

    public DatabaseReference(Repo repo, Path path) {
        super(repo, path);
    }

    public Task<Void> setValue(Object value) {
        return (Task<Void>) a(value);
    }

    @Override
    public DatabaseReference c(String path) {
        return (DatabaseReference) super.c(path);
    }

    public DatabaseReference child(String path) {
        return c(path);
    }

    public DatabaseReference push() {
        return (DatabaseReference) c();
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        b(listener);
        return listener;
    }

    public String getKey() {
        return b();
    }
}
