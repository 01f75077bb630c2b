// Stand-in for AndroidX AppCompatDelegate (obfuscated name): c(mode) sets the app-wide night mode (1 = off, 2 = on),
// a_5 holds it; the night bit of every open AppCompat activity's configuration follows it and its theme is applied
// again, so windows, views and resources made afterwards use the day or night resources.
package b.b.k;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class k {
    public static int a_5 = -100;
    private static final Set<Activity> ACTIVITIES = Collections.newSetFromMap(new WeakHashMap<>());

    public static void c(int mode) {
        a_5 = mode;
        for (Activity activity : new ArrayList<>(ACTIVITIES)) apply(activity);
    }

    static void track(Activity activity) {
        ACTIVITIES.add(activity);
        apply(activity);
    }

    private static void apply(Activity activity) {
        if (a_5 != 1 && a_5 != 2) return;
        int night = a_5 == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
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
