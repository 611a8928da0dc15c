/*
 * Click listener bound to one identifier and one ModelAdapter: when the clicked item's a() value
 * equals the stored identifier and the click has a real adapter position, it passes that position
 * and an offset from the adapter's FastAdapter to the item list's d method. Both return paths give
 * false.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

public final class ItemClickListener implements OnClickListener<IItem<? extends RecyclerView.ViewHolder>> {
    public final long identifier;

    public final ModelAdapter<Object, IItem<? extends RecyclerView.ViewHolder>> adapter;

    public ItemClickListener(long identifier, ModelAdapter<Object, IItem<? extends RecyclerView.ViewHolder>> itemAdapter) {
        this.identifier = identifier;
        this.adapter = itemAdapter;
    }

    @Override
    public final boolean a(IAdapter view, IItem item, int adapterPosition) {
        // Only the item with the matching identifier is handled
        if (this.identifier != item.a()) {
            return false;
        }

        ISubItem parent = item instanceof IExpandable ? (IExpandable) item : null;
        if (parent != null) {
            parent.getParent();
        }

        // A position of -1, RecyclerView's NO_POSITION value, means no position is known, so
        // nothing is forwarded to the item list.
        if (adapterPosition != -1) {

            ModelAdapter<Object, IItem<? extends RecyclerView.ViewHolder>> adapter = this.adapter;

            // The offset stays 0 while the adapter has no FastAdapter, so a detached adapter
            // forwards the raw position with offset 0.
            int i = 0;
            FastAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter = adapter.fastAdapter;
            if (fastAdapter != null) {
                i = fastAdapter.F(adapterPosition);
            }
            adapter.itemList.d(adapterPosition, i);
        }
        // Returning false reports the click as not consumed, per the OnClickListener contract of
        // FastAdapter.
        return false;
    }
}
