// Stand-in for Google Play services OnSuccessListener (real name of c.f.b.c.m.f_2).
package com.google.android.gms.tasks;

import c.f.b.c.m.f_2;

public interface OnSuccessListener<T> extends f_2<T> {
}
