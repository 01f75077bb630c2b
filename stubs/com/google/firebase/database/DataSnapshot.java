// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of the value at a place.
package com.google.firebase.database;

import c.f.c.m.z.IndexedNode;
import c.f.c.m.z.Node;
import c.f.c.m.z.Path;
import c.f.c.m.z.Repo;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class DataSnapshot {

    public final IndexedNode node;

    public DataSnapshot(Object value) {
        node = new IndexedNode(new Node(value));
    }

    /** exists */
    public boolean exists() {
        return getValue() != null;
    }

    /** child */
    public DataSnapshot child(String path) {
        return new DataSnapshot(Repo.valueAt(getValue(), new Path(path)));
    }

    /** getValue(Class) */
    public <T> T getValue(Class<T> type) {
        return CustomClassMapper.convertToCustomClass(getValue(), type);
    }

    /** getChildren, in key order */
    public Iterable<DataSnapshot> getChildren() {
        return children();
    }

    protected List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        if (getValue() instanceof Map) {
            for (Object value : ((Map<?, ?>) getValue()).values()) {
                children.add(new DataSnapshot(value));
            }
        }
        return children;
    }

    /** getValue */
    public Object getValue() {
        return node.node.getValue();
    }
}
