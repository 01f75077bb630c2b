// Stand-in for Google Play services GoogleApi (a type the code never names): runs a short-link call here.
package com.google.android.gms.common.api;

import c.f.b.c.m.e0;
import c.f.c.o.d_2;
import c.f.c.o.e.j_2;

import com.google.android.gms.tasks.Task;

public class GoogleApi {

    /** doWrite: the call's short link, or its failure. */
    public Task<d_2> a(int method, j_2 call) {
        e0<d_2> task = new e0<>();
        try {
            task.setResult(call.shorten());
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }
}
