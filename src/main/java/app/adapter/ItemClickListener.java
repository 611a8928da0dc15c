package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import wa.g_2;
import wa.k_2;
import wa.p_2;

/**
 * Acts on the adapter's item list when the item with the bound identifier is clicked.
 */
public final class ItemClickListener implements cb.a_2<k_2<? extends RecyclerView.c0_2>> {
    public final long identifier;

    public final ModelAdapter<Object, k_2<? extends RecyclerView.c0_2>> adapter;

    public ItemClickListener(long identifier, ModelAdapter<Object, k_2<? extends RecyclerView.c0_2>> itemAdapter) {
        this.identifier = identifier;
        this.adapter = itemAdapter;
    }

    @Override
    public final boolean a(wa.c_2 view, k_2 item, int adapterPosition) {
        // Only the item with the matching identifier is handled
        if (this.identifier != item.a()) {
            return false;
        }

        p_2 parent = item instanceof g_2 ? (g_2) item : null;
        if (parent != null) {
            parent.getParent();
        }

        // Skips RecyclerView.NO_POSITION (-1). Otherwise the item list gets the position plus the
        // pre-item count from the attached fastAdapter, or 0 when none is attached.
        if (adapterPosition != -1) {

            ModelAdapter<Object, k_2<? extends RecyclerView.c0_2>> adapter = this.adapter;

            int i = 0;
            wa.b_2<k_2<? extends RecyclerView.c0_2>> fastAdapter = adapter.a_5;
            if (fastAdapter != null) {
                i = fastAdapter.F(adapterPosition);
            }
            adapter.itemList.d(adapterPosition, i);
        }
        return false;
    }
}
