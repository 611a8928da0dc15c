/*
 * LiveData observer that shows FeedFragment's top progress bar while the NetworkState is RUNNING
 * and hides it for any other or null state, calling showError when the state is FAILED.
 */
package app.ui.feed;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import data.NetworkState;
import data.Status;

import util.ViewExtensions;

public final class ProgressTopObserver implements Observer {

    public final FeedFragment fragment;

    public ProgressTopObserver(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        FeedFragment.Companion companion = FeedFragment.Companion;
        FeedFragment fragment = this.fragment;
        Status status = null;
        if ((networkState != null ? networkState.status : null) == Status.RUNNING) {
            ProgressBar progressBar = fragment.getBinding().progressBarTop;
            ViewExtensions.show(progressBar);
        } else {
            ProgressBar progressBar2 = fragment.getBinding().progressBarTop;
            ViewExtensions.hide(progressBar2);
        }
        if (networkState != null) {
            status = networkState.status;
        }
        // status stays null for a null state, so networkState is non-null whenever this branch
        // runs.
        if (status == Status.FAILED) {
            String message = networkState.message;
            fragment.showError();
        }
    }
}
