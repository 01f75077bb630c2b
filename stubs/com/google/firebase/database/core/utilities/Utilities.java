// Stand-in for Firebase Realtime Database's Utilities.
package com.google.firebase.database.core.utilities;

import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.database.DatabaseReference;

public class Utilities {

    /** A new task paired with the completion listener. */
    public static Pair wrapOnComplete(DatabaseReference.CompletionListener listener) {
        return new Pair(new TaskImpl<Void>(), listener);
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("hardAssert failed: " + message);
        }
    }
}
