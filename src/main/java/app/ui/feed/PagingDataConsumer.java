package app.ui.feed;

/**
 * Passes every emitted paging value straight to the fragment's adapter. Nothing is filtered or
 * cached here.
 */
public final class PagingDataConsumer extends md.l_2 implements ld.l_2 {

    public final FeedFragment fragment;

    public PagingDataConsumer(FeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // ld.l_2
    public final Object b(Object obj) {
        n3.k_2 pagingData = (n3.k_2) obj;
        n3.l_2 adapter = this.fragment.adapter;
        adapter.d.d(pagingData);
        return yc.k_2.a;
    }
}
