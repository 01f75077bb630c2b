// Stand-in for Google Play services Task (real name): the obfuscated i_2 with its real-named listener methods.
package com.google.android.gms.tasks;

import c.f.b.c.m.i_2;

import java.util.concurrent.Executor;

public abstract class Task<T> extends i_2<T> {

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        a(executor, listener);
        return this;
    }
}
