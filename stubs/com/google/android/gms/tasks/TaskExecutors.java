// Stand-in for Google Play services TaskExecutors (real name): MAIN_THREAD and a run tasks on the main looper.
package com.google.android.gms.tasks;

import c.f.b.c.m.k;

import java.util.concurrent.Executor;

public final class TaskExecutors extends k {

    public static final Executor MAIN_THREAD = a;
}
