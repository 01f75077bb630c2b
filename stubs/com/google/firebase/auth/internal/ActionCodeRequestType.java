// Stand-in for Firebase Auth's out-of-band request type: value is the request's number.
package com.google.firebase.auth.internal;

public enum ActionCodeRequestType {
    PASSWORD_RESET(1);

    public final int value;

    ActionCodeRequestType(int value) {
        this.value = value;
    }
}
