// Stand-in for Firebase Realtime Database's Transaction: its Handler and the Result of a run (whether to store, and what).
package com.google.firebase.database;

import com.google.firebase.database.snapshot.Node;

public class Transaction {

    public interface Handler {

        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {

        final boolean success;
        final Node node;

        public Result(boolean success, Node node, Object unused) {
            this.success = success;
            this.node = node;
        }
    }
}
