// Stand-in for Firebase Auth's user implementation (obfuscated zzn): field b holds the uid (a_5) and email (e).
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzn extends FirebaseUser {

    public final UserInfo b;

    public zzn(String uid, String email) {
        b = new UserInfo(uid, email);
    }

    @Override
    public String getUid() {
        return b.a_5;
    }

    /** The user's uid and email. */
    public static class UserInfo {
        public final String a_5;
        public final String e;

        public UserInfo(String uid, String email) {
            a_5 = uid;
            e = email;
        }
    }
}
