// Stand-in for Firebase Auth's ActionCodeSettings: requestType is the request type.
package com.google.firebase.auth;

public class ActionCodeSettings {

    public int requestType;

    public ActionCodeSettings(Builder builder) {
    }

    public static class Builder {
        public Builder(Object unused) {
        }
    }
}
