/*
 * Handles a pull-to-refresh on FeedFragment: dismisses the fragment's stored snackbar if there is
 * one, then calls the refresh function of the view model's current Listing when both the listing
 * and its refresh are present.
 */
package app.ui.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import data.Listing;

import kotlin.jvm.functions.Function0;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FeedFragment fragment;

    public RefreshListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        FeedFragment.Companion companion = FeedFragment.Companion;
        FeedFragment fragment = this.fragment;
        BaseTransientBottomBar<?> bar = fragment.snackbar;
        if (bar != null) {
            bar.dispatchDismiss(3);
        }
        // With no listing yet, or one without refresh, the gesture only clears the snackbar.
        Listing listing = fragment.getViewModel().listing.getValue();
        if (listing != null) {
            Function0 refresh = listing.refresh;
            if (refresh != null) {
                refresh.invoke();
            }
        }
    }
}
