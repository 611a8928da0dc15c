package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

/**
 * A {@link ModelAdapter} whose models are the items themselves.
 */
public final class SimpleItemAdapter<Item extends IItem<? extends RecyclerView.ViewHolder>> extends ModelAdapter<Item, Item> {
    /**
     * Model and item are the same type, so no conversion step is needed.
     */
    public SimpleItemAdapter(int flags) {
        super(flags);
    }
}
