// Stand-in for Firebase Realtime Database's IndexedNode: holds the Node of a snapshot in field node.
package com.google.firebase.database.snapshot;

public final class IndexedNode {

    public final Node node;

    public IndexedNode(Node node) {
        this.node = node;
    }
}
