// Stand-in for Google Play services' task implementation (obfuscated name): completed once by setResult or
// setException; listeners run through their executor once it is complete (at once if it already is).
package c.f.b.c.m;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class e0<T> extends Task<T> {

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private e0<T> whenDone(Executor executor, Runnable listener) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(listener));
                return this;
            }
        }
        executor.execute(listener);
        return this;
    }

    @Override
    public synchronized T b() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public <X extends Throwable> T a(Class<X> type) throws X {
        synchronized (this) {
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
        }
        return b();
    }

    @Override
    public synchronized boolean d() {
        return complete && exception == null;
    }

    @Override
    public i_2<T> a(Activity activity, d_2<T> listener) {
        return a(k.a, listener);
    }

    @Override
    public i_2<T> a(Executor executor, d_2<T> listener) {
        return whenDone(executor, () -> listener.a(this));
    }

    @Override
    public i_2<T> a(Executor executor, e_2 listener) {
        return whenDone(executor, () -> {
            if (exception != null) {
                listener.a(exception);
            }
        });
    }

    @Override
    public i_2<T> a(Executor executor, f_2<? super T> listener) {
        return whenDone(executor, () -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }
}
