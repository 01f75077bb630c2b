// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of the value at a place.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class DataSnapshot {

    public final IndexedNode node;

    public DataSnapshot(Object value) {
        node = new IndexedNode(new Node(value));
    }

    public boolean exists() {
        return getValue() != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(Repo.valueAt(getValue(), new Path(path)));
    }

    public <T> T getValue(Class<T> type) {
        return CustomClassMapper.convertToCustomClass(getValue(), type);
    }

    /** getChildren, in key order */
    public Iterable<DataSnapshot> getChildren() {
        // Children keep only their values, not their keys; in the SDK each child snapshot also has
        // its key.
        List<DataSnapshot> children = new ArrayList<>();
        if (getValue() instanceof Map) {
            for (Object value : ((Map<?, ?>) getValue()).values()) {
                children.add(new DataSnapshot(value));
            }
        }
        return children;
    }

    public Object getValue() {
        return node.node.getValue();
    }
}
