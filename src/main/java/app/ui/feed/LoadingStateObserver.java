/*
 * Reacts to each NetworkState from the feed by toggling FeedFragment's loading bar, stopping the
 * swipe-refresh spinner and reporting failures. The loading bar shows only for RUNNING while no
 * swipe refresh is active. The spinner is stopped for any state that is not RUNNING, null
 * included. FAILED calls showError.
 */
package app.ui.feed;

import android.widget.ProgressBar;

import data.NetworkState;
import data.Status;

import util.ViewExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateObserver extends Lambda implements Function1 {

    public final FeedFragment fragment;

    public LoadingStateObserver(FeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        Status status = networkState != null ? networkState.status : null;
        Status running = Status.RUNNING;
        FeedFragment fragment = this.fragment;
        FeedFragment.Companion companion = FeedFragment.Companion;
        // The loading indicator is only shown while the swipe refresh indicator is not active
        if (status == running && !fragment.getBinding().swipeRefreshLayout.isRefreshing()) {
            ProgressBar progressBar = fragment.getBinding().progressBarLoading;
            ViewExtensions.show(progressBar);
        } else {
            ProgressBar progressBar2 = fragment.getBinding().progressBarLoading;
            ViewExtensions.hide(progressBar2);
        }
        if ((networkState != null ? networkState.status : null) != running) {
            fragment.getBinding().swipeRefreshLayout.setRefreshing(false);
        }
        // networkState is non-null inside this branch because a null state gives a null status,
        // which never equals FAILED.
        if ((networkState != null ? networkState.status : null) == Status.FAILED) {
            String message = networkState.message;
            fragment.showError();
        }
        return Unit.INSTANCE;
    }
}
