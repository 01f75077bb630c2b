// Stand-in for Firebase Realtime Database's Node: one value of the tree (a Map, String, Long, Double or Boolean).
package com.google.firebase.database.snapshot;

public final class Node {

    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
