// Stand-in for Firebase Dynamic Links' implementation (real name of c.f.c.o.e.e_2).
package com.google.firebase.dynamiclinks.internal;

import c.f.c.o.e.e_2;

public class FirebaseDynamicLinksImpl extends e_2 {
}
