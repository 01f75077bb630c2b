// Stand-in for Firebase Auth's ActionCodeSettings: i is the request type.
package com.google.firebase.auth;

public class ActionCodeSettings {

    public int requestType;

    public ActionCodeSettings(Builder builder) {
    }

    /** Builder */
    public static class Builder {
        public Builder(Object unused) {
        }
    }
}
