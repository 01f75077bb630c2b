// Stand-in for Pollfish's initialiser (obfuscated): starting it shows a survey, which reports at once to the completed-survey listener (on the main looper).
package c.j.e;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c.j.g.b_2;

public class a_2 {

    // Whether Pollfish runs in reward mode.
    public static boolean K;

    private final b_2 completedListener;

    public a_2(Activity activity, String apiKey, boolean developerMode, c.j.d.a_2 position, int padding, boolean rewardMode,
               c.j.h.d_2 settings, c.j.g.d_2 receivedListener, c.j.g.e_2 notAvailableListener, b_2 completedListener,
               c.j.g.c_2 openedListener, c.j.g.a_2 closedListener, c.j.g.f_2 notEligibleListener,
               c.j.g.g_2 rejectedListener, String url, int i1, Object o1, Object o2, int i2, boolean b1, boolean b2,
               boolean b3) {
        this.completedListener = completedListener;
    }

    // The survey carries no details of its own here.
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> completedListener.a(null));
    }
}
