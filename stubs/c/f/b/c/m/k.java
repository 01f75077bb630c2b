// Stand-in for Google Play services TaskExecutors (obfuscated name): a runs each task on the main looper.
package c.f.b.c.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
