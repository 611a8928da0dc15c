// Stand-in for AndroidX Paging's PagingDataAdapter: a list adapter whose items come from submitted paging data.
package androidx.paging;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The differ that holds the current paging data. */
    public final AsyncPagingDataDiffer<T> differ = new AsyncPagingDataDiffer<>(this);

    protected final T getItem(int position) {
        // Reading an item here never asks for more pages to load, unlike the library's adapter.
        return differ.items.get(position);
    }

    @Override
    public int getItemCount() {
        return differ.items.size();
    }
}
