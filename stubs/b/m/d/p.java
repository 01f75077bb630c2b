// Stand-in for AndroidX FragmentManager (obfuscated name); androidx.fragment.app.FragmentManager does the work.
package b.m.d;

import androidx.fragment.app.Fragment;

public abstract class p {
    /** Puts the fragment into the container in place of the fragments there. */
    public abstract void replace(int containerViewId, Fragment fragment);
}
