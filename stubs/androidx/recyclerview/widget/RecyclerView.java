// Stand-in for AndroidX's RecyclerView: a view group that shows its adapter's items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Unlike the library, this stub needs no layout manager and recycles nothing: it creates and
 * stacks every item view vertically at once.
 */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        showItems();
    }

    /** Lays out one item view per adapter position, each from a freshly created and bound holder. */
    @SuppressWarnings("unchecked")
    void showItems() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    /** The view holder: one item's view and its adapter position. */
    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The holder's adapter position, or -1 when it has none. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        /** Adapters that are shown in a RecyclerView make their item views here. */
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // In the library this method is abstract, whereas here it throws only when called.
            throw new UnsupportedOperationException(getClass().getName() + " makes no item views");
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.showItems();
            }
        }
    }
}
