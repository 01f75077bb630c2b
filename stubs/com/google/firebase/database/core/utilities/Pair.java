// Stand-in for Firebase Realtime Database's Pair.
package com.google.firebase.database.core.utilities;

public class Pair {

    public final Object first;
    public final Object second;

    public Pair(Object a, Object b) {
        this.first = a;
        this.second = b;
    }
}
