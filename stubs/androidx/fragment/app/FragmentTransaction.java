// Stand-in for AndroidX FragmentTransaction (real name of b.m.d.v).
package androidx.fragment.app;

public abstract class FragmentTransaction extends b.m.d.v {
    protected FragmentTransaction(b.m.d.p manager) {
        super(manager);
    }
}
