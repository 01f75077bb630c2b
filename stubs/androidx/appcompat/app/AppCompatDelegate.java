// Stand-in for AndroidX AppCompatDelegate: setDefaultNightMode(mode) sets the app-wide night mode (MODE_NIGHT_NO,
// MODE_NIGHT_YES), defaultNightMode holds it; the night bit of every open AppCompat activity's configuration follows it and its theme is applied
// again, so windows, views and resources made afterwards use the day or night resources.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    public static int defaultNightMode = -100;
    private static final Set<Activity> ACTIVITIES = Collections.newSetFromMap(new WeakHashMap<>());

    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
        // Open activities are updated in place here, whereas AndroidX by default recreates them
        // when the night mode changes.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) apply(activity);
    }

    static void track(Activity activity) {
        ACTIVITIES.add(activity);
        apply(activity);
    }

    private static void apply(Activity activity) {
        // Modes other than NO and YES, such as MODE_NIGHT_FOLLOW_SYSTEM, leave the activities as
        // they are here.
        if (defaultNightMode != 1 && defaultNightMode != 2) return;
        int night = defaultNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if ((configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) != night) {
            configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // The activities share their resources, so the theme is applied again even when another one changed them
        activity.getTheme().applyStyle(activity.getThemeResId(), true);
    }
}
