// Stand-in for AndroidX ActionBar (obfuscated name): wraps the framework action bar; e() hides it.
package b.b.k;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void e() {
        bar.hide();
    }
}
