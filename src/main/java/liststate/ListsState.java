/*
 * Immutable snapshot for the lists screen: the entries, a loading flag and the last error, which
 * may be null. The two-argument constructor always yields not loading and no error.
 */
package liststate;

import java.util.List;

import app.lists.domain.ErrorInfo;

/**
 * What the lists screen shows: its entries, whether a load runs, and the last error.
 */
public final class ListsState {
    public final List<AccountItem> items;
    public final boolean isLoading;
    public final ErrorInfo error;

    public ListsState(List<AccountItem> items, boolean isLoading, ErrorInfo error) {
        this.items = items;
        this.isLoading = isLoading;
        this.error = error;
    }

    /** The entries with the defaults the mask marks (3: both): not loading, no error. */
    public ListsState(List<AccountItem> items, int defaults) {
        this(items, false, null);
    }
}
