/*
 * Kotlin function that hands each PagingData value to FeedFragment's PagingDataAdapter by
 * submitting it to the adapter's differ, which then updates the displayed pages.
 */
package app.ui.feed;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PagingDataConsumer extends Lambda implements Function1 {

    public final FeedFragment fragment;

    public PagingDataConsumer(FeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PagingData pagingData = (PagingData) obj;
        PagingDataAdapter adapter = this.fragment.adapter;
        adapter.differ.submitData(pagingData);
        return Unit.INSTANCE;
    }
}
