// Stand-in for Firebase Realtime Database's CompoundWrite: the writes of an updateChildren.
package com.google.firebase.database.core;

import java.util.Map;

public class CompoundWrite {

    public final Map<String, Object> writes;

    private CompoundWrite(Map<String, Object> writes) {
        this.writes = writes;
    }

    public static CompoundWrite fromPathMerge(Map<String, Object> writes) {
        return new CompoundWrite(writes);
    }
}
