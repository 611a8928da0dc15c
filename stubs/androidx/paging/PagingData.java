// Stand-in for AndroidX Paging's PagingData: one loaded snapshot of a paged list.
package androidx.paging;

import java.util.List;

public final class PagingData<T> {
    final List<T> items;

    private PagingData(List<T> items) {
        this.items = items;
    }

    public static <T> PagingData<T> from(List<T> items) {
        return new PagingData<>(items);
    }
}
