// Stand-in for AndroidX AppCompatActivity (obfuscated name): a fragment-hosting activity with a support action bar
// that follows the app-wide night mode of b.b.k.k.
package b.b.k;

import android.app.ActionBar;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class i_2 extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k.track(this);
    }

    /** The window's action bar, or null when the theme has none. */
    public b.b.k.a getSupportActionBar() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new b.b.k.a(bar);
    }
}
