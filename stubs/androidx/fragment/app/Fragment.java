// Stand-in for AndroidX Fragment: a part of an activity's screen that the FragmentManager puts into a container view.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    // Set by FragmentManager while the fragment is added; package-private so subclasses elsewhere do not inherit them.
    FragmentActivity host;
    int containerId;
    View view;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    private FragmentActivity requireHost() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Resources getResources() {
        return requireHost().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult (see FragmentActivity.onActivityResult). */
    public void startActivityForResult(Intent intent, int requestCode) {
        FragmentActivity activity = requireHost();
        activity.startActivityForResult(intent, activity.getSupportFragmentManager().requestFor(this, requestCode));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    /**
     * Overrides need not call super here; AndroidX throws SuperNotCalledException when an override
     * of a lifecycle callback such as this one skips it.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
