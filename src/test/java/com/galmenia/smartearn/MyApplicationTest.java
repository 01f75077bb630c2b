/*
 * Checks that the running application is the instance MyApplication.getInstance returns and that
 * night mode starts off. Night mode must turn on once NIGHT_MODE is stored as true in the default
 * preferences and onCreate runs again.
 */
package com.galmenia.smartearn;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startTakesNightModeFromDefaultPreferences() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(application, MyApplication.getInstance());
        assertFalse(application.nightModeEnabled);

        PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean("NIGHT_MODE", true).commit();
        // onCreate is called by hand a second time so the application reads the true value just
        // stored.
        application.onCreate();
        assertTrue(application.nightModeEnabled);
    }
}
