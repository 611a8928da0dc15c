package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import wa.k_2;

/**
 * A {@link ModelAdapter} whose models are the items themselves.
 */
public final class SimpleItemAdapter<Item extends k_2<? extends RecyclerView.c0_2>> extends ModelAdapter<Item, Item> {
    /**
     * Model and item are the same type, so no conversion step is needed.
     */
    public SimpleItemAdapter(int flags) {
        super(flags);
    }
}
