// Stand-in for AndroidX Paging's PagingData: one loaded snapshot of a paged list.
package n3;

import java.util.List;

public final class k_2<T> {
    public final List<T> items;

    public k_2(List<T> items) {
        this.items = items;
    }
}
