// Stand-in for AndroidX's RecyclerView: a view group that shows its adapter's items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /** The view holder: one item's view and its adapter position. */
    public abstract static class c0_2 {
        public final View itemView;
        public int position = -1;

        public c0_2(View itemView) {
            this.itemView = itemView;
        }

        /** The holder's adapter position, or -1 when it has none. */
        public final int d() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends c0_2> {
        public abstract int getItemCount();
    }
}
