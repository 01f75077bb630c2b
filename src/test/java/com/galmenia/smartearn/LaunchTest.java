/*
 * Launches the app and checks the first screen: the activity is MainActivity, the login layout is
 * visible, and the bottom navigation holds exactly five tabs titled Home, Games, Earn, Shop and
 * Profile, in that order. A screenshot of that screen must then have a non-zero length.
 */
package com.galmenia.smartearn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mjs.smartearn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void startShowsHomeLoggedOutWithFiveTabs() throws Exception {
        Activity activity = Start.launchApp();

        assertTrue(activity instanceof MainActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginRelativeLAyout).getVisibility());
        ViewGroup tabs = activity.findViewById(R.id.bottomnav);
        String[] titles = {"Home", "Games", "Earn", "Shop", "Profile"};
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            // Each tab is read as a ViewGroup whose second child is its title TextView. A tab laid
            // out any other way makes these casts throw instead of failing an assertion.
            TextView title = (TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1);
            assertEquals(titles[i], title.getText().toString());
        }
        assertTrue(Start.screenshot(activity, "home").length() > 0);
    }
}
