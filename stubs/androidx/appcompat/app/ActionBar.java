// Stand-in for AndroidX ActionBar: wraps the framework action bar.
package androidx.appcompat.app;

/**
 * Unlike AndroidX, where ActionBar is abstract, this concrete class offers only hide().
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }
}
