// Stand-in for AndroidX FragmentTransaction (obfuscated name): a(id, fragment) replaces, a() commits.
package b.m.d;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class v {
    private final p manager;
    private final List<Object[]> ops = new ArrayList<>();
    private boolean committed;

    protected v(p manager) {
        this.manager = manager;
    }

    public v a(int containerViewId, Fragment fragment) {
        ops.add(new Object[]{containerViewId, fragment});
        return this;
    }

    public int a() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        for (Object[] op : ops) manager.replace((Integer) op[0], (Fragment) op[1]);
        return -1;
    }
}
