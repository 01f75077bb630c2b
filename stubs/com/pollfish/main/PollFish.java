// Stand-in for Pollfish's holder of the host activity and its indicator view.
package com.pollfish.main;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class PollFish {

    public static Object indicatorView;
    public static WeakReference<Activity> activityRef;

    public static Object getIndicatorView() {
        return indicatorView;
    }

    public static Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }
}
