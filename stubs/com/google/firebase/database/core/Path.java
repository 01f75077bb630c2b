// Stand-in for Firebase Realtime Database's Path: the keys from the root to a place in the tree.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Path {

    final List<String> keys;

    public Path(String path) {
        this(Collections.emptyList(), path);
    }

    private Path(List<String> start, String path) {
        List<String> all = new ArrayList<>(start);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                all.add(key);
            }
        }
        keys = Collections.unmodifiableList(all);
    }

    public Path child(String path) {
        return new Path(keys, path);
    }

    /** The last key, or null for the root. */
    public String key() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /** Whether one of the two paths lies at or below the other. */
    boolean related(Path other) {
        int n = Math.min(keys.size(), other.keys.size());
        return keys.subList(0, n).equals(other.keys.subList(0, n));
    }
}
