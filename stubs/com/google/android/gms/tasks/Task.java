// Stand-in for Google Play services Task: the result of an operation; TaskImpl is the working task.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task<T> {

    /** The result; throws if the task failed or is not complete. */
    public abstract T getResult();

    /** The result; throws the task's exception if it is of the given type. */
    public abstract <X extends Throwable> T getResult(Class<X> type) throws X;

    /** Whether the task completed with a result. */
    public abstract boolean isSuccessful();

    public abstract Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener);

    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);

    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);
}
