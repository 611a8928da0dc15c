package app.ui.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes every emitted paging value straight to the fragment's adapter. Nothing is filtered or
 * cached here.
 */
public final class PagingDataConsumer extends Lambda implements Function1 {

    public final FeedFragment fragment;

    public PagingDataConsumer(FeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        n3.k_2 pagingData = (n3.k_2) obj;
        n3.l_2 adapter = this.fragment.adapter;
        adapter.d.d(pagingData);
        return Unit.INSTANCE;
    }
}
