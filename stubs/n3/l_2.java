// Stand-in for AndroidX Paging's PagingDataAdapter: a list adapter whose items come from submitted paging data.
package n3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class l_2<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The differ that holds the current paging data. */
    public final Differ<T> d = new Differ<>(this);

    protected final T getItem(int position) {
        return d.items.get(position);
    }

    @Override
    public int getItemCount() {
        return d.items.size();
    }

    /** AsyncPagingDataDiffer: takes each new paging data and tells the adapter. */
    public static final class Differ<T> {
        private final RecyclerView.Adapter<?> adapter;
        List<T> items = Collections.emptyList();

        Differ(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        /** submitData(pagingData). */
        public void d(k_2<T> pagingData) {
            items = pagingData.items;
            adapter.notifyDataSetChanged();
        }
    }
}
