// Stand-in for FirebaseApp (real name of c.f.c.d_2).
package com.google.firebase;

import c.f.c.d_2;

public class FirebaseApp extends d_2 {

    public static FirebaseApp f() {
        return (FirebaseApp) d_2.f();
    }
}
