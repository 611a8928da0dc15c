// Stand-in for AndroidX Paging's AsyncPagingDataDiffer: takes each new paging data and tells the adapter.
package androidx.paging;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public final class AsyncPagingDataDiffer<T> {
    private final RecyclerView.Adapter<?> adapter;
    List<T> items = Collections.emptyList();

    AsyncPagingDataDiffer(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void submitData(PagingData<T> pagingData) {
        items = pagingData.items;
        // Unlike the library, no diff is computed here, and every row is rebuilt each time.
        adapter.notifyDataSetChanged();
    }
}
