// Stand-in for Firebase Dynamic Links (real name): see c.f.c.o.b_2.
package com.google.firebase.dynamiclinks;

import c.f.c.o.b_2;

public abstract class FirebaseDynamicLinks extends b_2 {

    public static FirebaseDynamicLinks getInstance() {
        return (FirebaseDynamicLinks) b_2.a();
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder((c.f.c.o.e.e_2) this);
    }
}
