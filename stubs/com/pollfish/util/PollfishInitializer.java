// Stand-in for Pollfish's initialiser: starting it shows a survey, which reports at once to the completed-survey listener (on the main looper).
package com.pollfish.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.interfaces.PollfishUserRejectedSurveyListener;

public class PollfishInitializer {

    // Whether Pollfish runs in reward mode.
    public static boolean rewardMode;

    private final PollfishSurveyCompletedListener completedListener;

    public PollfishInitializer(Activity activity, String apiKey, boolean developerMode, Position position, int padding, boolean rewardMode,
               c.j.h.d_2 settings, PollfishSurveyReceivedListener receivedListener, PollfishSurveyNotAvailableListener notAvailableListener, PollfishSurveyCompletedListener completedListener,
               PollfishOpenedListener openedListener, PollfishClosedListener closedListener, PollfishUserNotEligibleListener notEligibleListener,
               PollfishUserRejectedSurveyListener rejectedListener, String url, int i1, Object o1, Object o2, int i2, boolean b1, boolean b2,
               boolean b3) {
        this.completedListener = completedListener;
    }

    // The survey carries no details of its own here.
    public void init() {
        new Handler(Looper.getMainLooper()).post(() -> completedListener.onPollfishSurveyCompleted(null));
    }
}
