// Stand-in for AndroidX AppCompatDelegate (real name of b.b.k.k): the app-wide night mode.
package androidx.appcompat.app;

public abstract class AppCompatDelegate extends b.b.k.k {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    public static void setDefaultNightMode(int mode) {
        c(mode);
    }
}
