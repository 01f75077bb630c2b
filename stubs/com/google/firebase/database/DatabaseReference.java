// Stand-in for Firebase Realtime Database's DatabaseReference: writes, children, push keys and
// transactions on the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class DatabaseReference extends Query {

    public interface CompletionListener {
    }

    public DatabaseReference(Repo repo, Path path) {
        super(repo, path, null, null);
    }

    /** Stores a map, string, number, boolean or model object (null removes). */
    public Task<Void> setValue(Object value) {
        // Stores at once and returns a finished task; the SDK's task finishes when the server
        // accepts the write.
        repo.set(path, CustomClassMapper.convertToPlainJavaTypes(value));
        TaskImpl<Void> task = new TaskImpl<>();
        task.setResult(null);
        return task;
    }

    public DatabaseReference push() {
        return child(Repo.pushKey());
    }

    public DatabaseReference child(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        return new DatabaseReference(repo, this.path.child(path));
    }

    public String getKey() {
        return path.key();
    }

    /** Runs the handler on the current value, stores its result, then calls its completion. */
    public void runTransaction(Transaction.Handler handler) {
        DatabaseError error = null;
        boolean committed = false;
        DataSnapshot snapshot;
        // Runs the handler once, on the calling thread; the SDK may rerun it on another thread.
        synchronized (repo) {
            try {
                Transaction.Result result = handler.doTransaction(new MutableData(repo.get(path)));
                if (result != null && result.success) {
                    repo.set(path, result.node.getValue());
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = new DatabaseError("The transaction handler threw " + e);
            }
            snapshot = new DataSnapshot(repo.get(path));
        }
        DatabaseError failure = error;
        boolean done = committed;
        Repo.post(() -> handler.onComplete(failure, done, snapshot));
    }
}
