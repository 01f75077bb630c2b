// Stand-in for Firebase Realtime Database's Query (a type the code never names): a place in the tree, optionally
// narrowed to the children whose child orderBy equals a value; listeners are called on the main looper.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;


import java.util.Map;
import java.util.Objects;

public class Query {

    public final Repo repo;
    public final Path path;
    private final String orderBy;
    private final String equalTo;

    Query(Repo repo, Path path, String orderBy, String equalTo) {
        this.repo = repo;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(repo, path, child, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(repo, path, orderBy, value);
    }

    /** Reads the value once. */
    public ValueEventListener addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(view());
        Repo.post(() -> listener.onDataChange(snapshot));
        return listener;
    }

    /** Listens: the value now, and again each time it changes. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.watch(new Repo.Watch() {
            private boolean delivered;
            private Object last;

            @Override
            public Path path() {
                return path;
            }

            @Override
            public Object listener() {
                return listener;
            }

            @Override
            public void changed() {
                Object now = view();
                synchronized (this) {
                    if (delivered && Objects.equals(now, last)) {
                        return;
                    }
                    delivered = true;
                    last = now;
                }
                DataSnapshot snapshot = new DataSnapshot(now);
                Repo.post(() -> listener.onDataChange(snapshot));
            }
        });
        return listener;
    }

    /** The listener hears no more changes. */
    public void removeEventListener(ValueEventListener listener) {
        repo.unwatch(listener);
    }

    private Object view() {
        Object value = repo.get(path);
        if (equalTo == null || !(value instanceof Map)) {
            return equalTo == null ? value : null;
        }
        Map<String, Object> kept = Repo.newMap();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object key = orderBy == null ? e.getKey() : Repo.valueAt(e.getValue(), new Path(orderBy));
            if (equalTo.equals(key)) {
                kept.put((String) e.getKey(), e.getValue());
            }
        }
        return kept.isEmpty() ? null : kept;
    }
}
