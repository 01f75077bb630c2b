// Stand-in for AndroidX FragmentManager: keeps an activity's fragments, carries out replace transactions at once
// (one after another when a fragment commits from its own callbacks) and moves the fragments with the activity's state.
package androidx.fragment.app;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    static final int CREATED = 0, STARTED = 1, RESUMED = 2;

    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private final SparseArray<Fragment> requesters = new SparseArray<>();
    private boolean executing;
    private int state = CREATED;
    private int lastRequest;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    /** Puts the fragment into the container in place of the fragments there. */
    public void replace(final int containerViewId, final Fragment fragment) {
        // The replace runs at once here, rather than being posted to the main thread as AndroidX's
        // commit() does; only a replace from inside a running one waits in the queue.
        pending.add(() -> doReplace(containerViewId, fragment));
        if (executing) return;
        executing = true;
        try {
            while (!pending.isEmpty()) pending.poll().run();
        } finally {
            executing = false;
        }
    }

    private void doReplace(int containerViewId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerViewId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerViewId) + " for fragment " + fragment);
        }
        for (Fragment old : new ArrayList<>(added)) {
            if (old.containerId == containerViewId) remove(old);
        }
        fragment.host = host;
        fragment.containerId = containerViewId;
        added.add(fragment);
        fragment.view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
            fragment.onViewCreated(fragment.view, null);
        }
        if (state >= STARTED) fragment.onStart();
        if (state >= RESUMED) fragment.onResume();
    }

    private void remove(Fragment fragment) {
        if (state >= RESUMED) fragment.onPause();
        View view = fragment.view;
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (view != null) fragment.onDestroyView();
        added.remove(fragment);
        fragment.host = null;
        fragment.view = null;
    }

    void moveTo(int newState) {
        int old = state;
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (!added.contains(fragment)) continue;
            if (old < STARTED && newState >= STARTED) fragment.onStart();
            if (old < RESUMED && newState >= RESUMED && added.contains(fragment)) fragment.onResume();
            if (old >= RESUMED && newState < RESUMED) fragment.onPause();
        }
    }

    void detachAll() {
        // Only onDestroyView runs here; AndroidX also takes each fragment through onDestroy and
        // onDetach when the activity is destroyed.
        for (Fragment fragment : added) {
            if (fragment.view != null) fragment.onDestroyView();
            fragment.host = null;
            fragment.view = null;
        }
        added.clear();
        requesters.clear();
    }

    /** Request codes of fragments carry the fragment's slot in the upper 16 bits. */
    int requestFor(Fragment fragment, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        lastRequest = lastRequest % 0x7fff + 1;
        requesters.put(lastRequest, fragment);
        return (lastRequest << 16) + requestCode;
    }

    void deliverResult(int requestCode, int resultCode, Intent data) {
        int slot = requestCode >>> 16;
        if (slot == 0) return;
        Fragment fragment = requesters.get(slot);
        requesters.remove(slot);
        if (fragment != null && fragment.host != null) fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
    }
}
