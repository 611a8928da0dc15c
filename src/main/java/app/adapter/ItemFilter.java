/*
 * Android Filter wired to a ModelAdapter. performFiltering snapshots the adapter's current items
 * into originalItems on the first non-empty constraint. When the constraint becomes empty it
 * returns that snapshot and clears it. publishResults pushes the resulting list back into the
 * adapter through setItems without resetting the filter. Each pass that gets past the early return
 * first calls f() on every extension cached in the FastAdapter.
 */
package app.adapter;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemList;

import java.util.ArrayList;
import java.util.List;

/** Filter over the items of a {@link ModelAdapter}. */
public final class ItemFilter<Model, Item extends IItem<? extends RecyclerView.ViewHolder>> extends Filter {

    public final ModelAdapter<Model, Item> itemAdapter;

    /**
     * Snapshot of the items taken when filtering starts; null means no filtered state, which lets
     * performFiltering skip all work on an empty constraint.
     */
    public ArrayList originalItems;

    /**
     * Last constraint given to performFiltering, null included; ModelAdapter.setItems checks it
     * for non-null before running a reset pass.
     */
    public CharSequence constraint;

    public ItemFilter(ModelAdapter<Model, Item> itemAdapter) {
        super();
        this.itemAdapter = itemAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults result = new Filter.FilterResults();

        // A null or empty constraint with no snapshot means nothing was filtered, so the result
        // keeps null values, which publishResults ignores.
        if (this.originalItems == null && (charSequence == null || charSequence.length() == 0)) {
            return result;
        }

        FastAdapter<Item> fastAdapter = this.itemAdapter.fastAdapter;
        if (fastAdapter != null) {
            for (IAdapterExtension eventHook : fastAdapter.extensionsCache.values()) {
                eventHook.f();
            }
        }

        this.constraint = charSequence;

        ArrayList originalItems = this.originalItems;
        IItemList<Item> itemList = this.itemAdapter.itemList;

        // Create a new arraylist from the original list to allow results to have their own array instance
        if (originalItems == null) {
            originalItems = new ArrayList<>(itemList.g());
            this.originalItems = originalItems;
        }

        if (charSequence == null || charSequence.length() == 0) {
            result.values = originalItems;
            result.count = originalItems.size();
            // Clearing the snapshot after handing it back ends the filtered state, so the next
            // non-empty constraint takes a fresh copy.
            this.originalItems = null;
            return result;
        }

        List<Item> items = itemList.g();

        result.values = items;
        result.count = items.size();

        return result;
    }

    // Invoked in a UI thread to publish the filtering results in the user interface.
    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Null values, as from the early return, leave the adapter's items untouched.
        if (results.values != null) {
            List<Item> items = (List<Item>) results.values;

            this.itemAdapter.setItems(items, false);
        }
    }
}
