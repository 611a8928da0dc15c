/*
 * Bundles four handles a paged screen needs: the paging data stream, a state stream for appending
 * pages, a separate state stream for the first load or refresh, and a no-argument refresh action
 * whose result type is left open.
 */
package data;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import kotlin.jvm.functions.Function0;

/**
 * A paged list as the screen sees it: its pages, the state of loading more pages, the state of
 * the first load or refresh, and the action that reloads it from the start.
 */
public final class Listing<T> {
    public final LiveData<PagingData<T>> pagedList;
    public final LiveData<NetworkState> networkState;
    public final LiveData<NetworkState> refreshState;
    public final Function0<?> refresh;

    public Listing(LiveData<PagingData<T>> pagedList, LiveData<NetworkState> networkState,
                   LiveData<NetworkState> refreshState, Function0<?> refresh) {
        this.pagedList = pagedList;
        this.networkState = networkState;
        this.refreshState = refreshState;
        this.refresh = refresh;
    }
}
