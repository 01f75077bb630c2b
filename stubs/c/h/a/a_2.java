// Stand-in for the inBrain surveys SDK singleton (obfuscated): counts as configured; surveysAvailable (default true) says whether it has surveys, a test can set it to false.
package c.h.a;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class a_2 {

    public static boolean surveysAvailable = true;

    private static a_2 instance;

    // What the survey screen is opened with: c, d, e, g, h, k are the account settings, j the language,
    // l and n colour resources for the toolbar and back button, m and o the colours taken from them.
    public String c;
    public String d;
    public String e;
    public String g;
    public String h;
    public String j;
    public String k;
    public int l;
    public int m;
    public int n;
    public int o;

    // Results for the app are posted here.
    public final Handler s = new Handler(Looper.getMainLooper());

    private c.h.a.x.a_2 callback;

    public static a_2 d() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    // Whether the SDK is configured.
    public boolean a() {
        return true;
    }

    // Whether surveys are available for the user.
    public boolean b() {
        return surveysAvailable;
    }

    // Sets the callback that hears of closed surveys and their rewards.
    public void a(c.h.a.x.a_2 inBrainCallback) {
        callback = inBrainCallback;
    }

    // A survey was taken to its end: the callback hears that it closed and receives one reward (the amount is the app's).
    // This comes after the caller's own "opened" result, which it posts once the survey screen is started.
    public void surveyCompleted() {
        s.post(() -> s.post(() -> {
            if (callback != null) {
                callback.b();
                callback.a(Collections.singletonList(new c.h.a.k0.b_2()));
            }
        }));
    }
}
