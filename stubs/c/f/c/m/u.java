// Stand-in for Firebase Realtime Database's Transaction.Result (obfuscated name): whether to store, and what.
package c.f.c.m;

import c.f.c.m.z.Node;

public class u {

    final boolean success;
    final Node node;

    public u(boolean success, Node node, Object unused) {
        this.success = success;
        this.node = node;
    }
}
