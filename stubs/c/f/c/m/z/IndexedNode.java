// Stand-in for Firebase Realtime Database's IndexedNode: holds the Node of a snapshot in field a_5.
package c.f.c.m.z;

public final class IndexedNode {

    public final Node node;

    public IndexedNode(Node node) {
        this.node = node;
    }
}
