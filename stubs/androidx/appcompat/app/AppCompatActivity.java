// Stand-in for AndroidX AppCompatActivity: a fragment-hosting activity with a support action bar
// that follows the app-wide night mode of AppCompatDelegate.
package androidx.appcompat.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.track(this);
    }

    /** The window's action bar, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        // A new wrapper is made on every call, where AndroidX keeps one action bar per activity.
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
