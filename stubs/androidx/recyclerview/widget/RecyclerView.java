// Stand-in for AndroidX RecyclerView: a scrolling list that creates and binds one holder per adapter item, again
// whenever the adapter reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout list;
    private Adapter adapter;
    private LayoutManager layout;
    private Adapter boundAdapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observable.lists.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.observable.lists.add(this);
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        rebuild();
    }

    /** A sizing hint; this list measures itself from its items either way. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout + ", context:" + getContext();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        for (ViewHolder holder : holders) boundAdapter.onViewRecycled(holder);
        holders.clear();
        list.removeAllViews();
        boundAdapter = adapter;
        if (adapter == null) return;
        LinearLayoutManager linear = layout instanceof LinearLayoutManager ? (LinearLayoutManager) layout : null;
        // A horizontal layout sits inside this vertically scrolling ScrollView, so it does not
        // scroll sideways as an AndroidX horizontal list does.
        list.setOrientation(linear != null && linear.orientation == LinearLayoutManager.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            // Creates and binds a holder for every item, not only the visible ones, and always
            // passes view type 0; AndroidX passes getItemViewType(position).
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            list.addView(holder.itemView, linear != null && linear.reverseLayout ? 0 : list.getChildCount());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Called when a holder's view leaves the list. */
        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public static class AdapterDataObservable {
        final List<RecyclerView> lists = new ArrayList<>();

        public void notifyChanged() {
            // Rebuilds at once; AndroidX defers the rebind to its next layout pass.
            for (RecyclerView view : new ArrayList<>(lists)) view.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final android.view.View itemView;

        public ViewHolder(android.view.View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
