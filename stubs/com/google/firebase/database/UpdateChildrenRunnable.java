// Stand-in for Firebase Realtime Database's updateChildren write: stores each child, then
// completes the task of the pair.
package com.google.firebase.database;

import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.database.core.utilities.Pair;

import java.util.Map;
import com.google.firebase.database.core.CompoundWrite;

public class UpdateChildrenRunnable implements Runnable {

    private final DatabaseReference reference;
    private final CompoundWrite write;
    private final Pair pair;

    public UpdateChildrenRunnable(DatabaseReference reference, CompoundWrite write, Pair pair, Map update) {
        this.reference = reference;
        this.write = write;
        this.pair = pair;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        reference.repo.update(reference.path, write.writes);
        ((TaskImpl<Void>) pair.first).setResult(null);
    }
}
