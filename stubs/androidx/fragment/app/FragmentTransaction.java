// Stand-in for AndroidX FragmentTransaction: replace(id, fragment) replaces, commit() commits.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Object[]> ops = new ArrayList<>();
    private boolean committed;

    protected FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(new Object[]{containerViewId, fragment});
        return this;
    }

    public int commit() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        // Replaces at once; AndroidX commit only schedules the transaction on the main thread.
        for (Object[] op : ops) manager.replace((Integer) op[0], (Fragment) op[1]);
        return -1;
    }
}
