// Stand-in for AndroidX LinearLayoutManager: the list direction and order a RecyclerView lays its items out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    final int orientation;
    final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any int is kept here; AndroidX throws for other orientations.
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
