// Stand-in for Google Play services Task (obfuscated name): the result of an operation; see e0 for the working task.
package c.f.b.c.m;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class i_2<T> {

    /** The result; throws if the task failed or is not complete. */
    public abstract T b();

    /** The result; throws the task's exception if it is of the given type. */
    public abstract <X extends Throwable> T a(Class<X> type) throws X;

    /** Whether the task completed with a result. */
    public abstract boolean d();

    public abstract i_2<T> a(Activity activity, d_2<T> listener);

    public abstract i_2<T> a(Executor executor, d_2<T> listener);

    public abstract i_2<T> a(Executor executor, e_2 listener);

    public abstract i_2<T> a(Executor executor, f_2<? super T> listener);
}
