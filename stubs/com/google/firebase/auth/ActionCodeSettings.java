// Stand-in for Firebase Auth's ActionCodeSettings: i is the request type.
package com.google.firebase.auth;

public class ActionCodeSettings {

    public int i;

    public ActionCodeSettings(a_2 builder) {
    }

    /** Builder */
    public static class a_2 {
        public a_2(Object unused) {
        }
    }
}
