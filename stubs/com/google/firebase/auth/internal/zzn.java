// Stand-in for Firebase Auth's user implementation zzn: userInfo holds the uid and email.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzn extends FirebaseUser {

    public final UserInfo userInfo;

    public zzn(String uid, String email) {
        userInfo = new UserInfo(uid, email);
    }

    @Override
    public String getUid() {
        return userInfo.uid;
    }

    /** The user's uid and email. */
    public static class UserInfo {
        public final String uid;
        public final String email;

        public UserInfo(String uid, String email) {
            this.uid = uid;
            this.email = email;
        }
    }
}
