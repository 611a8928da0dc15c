/*
 * Shows an account's paged feed through the FeedViewModel held by the host activity. onViewCreated
 * binds the views and attaches listeners, then observes each listing the view model publishes
 * before calling load. The refresh gesture goes through RefreshListener, refresh calls the
 * listing's own refresh, and the report button hides this fragment under a SubmitFragment on the
 * back stack, so popping that entry shows the feed again.
 */
package app.ui.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.format.DispatchingClickListener;

import com.fenbevex.tusky.FragmentHostActivity;
import com.fenbevex.tusky.entity.Status;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import data.Listing;

import interfaces.Refreshable;

import su.xash.husky.R;

import util.SpannedUtils;

import viewmodel.FeedViewModel;

/**
 * An account's feed: the paged list with pull to refresh, a loading bar and a top bar driven by
 * the listing's states, an error bar with retry, a button that mutes or unmutes the account, and
 * one that opens the form over the feed.
 */
public final class FeedFragment extends Fragment implements Refreshable {
    public static final Companion Companion = new Companion();
    /** The account whose feed is shown, from the host activity's intent. */
    public static final String EXTRA_ACCOUNT_ID = "accountId";

    /**
     * Created with the fragment rather than the view, so it survives view recreation and is
     * attached to each new RecyclerView.
     */
    public final FeedAdapter adapter = new FeedAdapter();
    /**
     * The bar currently shown, kept so that showError can dismiss it before making another.
     */
    public BaseTransientBottomBar<?> snackbar;
    private FeedViewModel viewModel;
    private Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // binding is null until this point, so getBinding called before onViewCreated returns
        // null.
        binding = new Binding(view);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // The mute button goes through DispatchingClickListener with code 10 and this fragment.
        binding.buttonMute.setOnClickListener(new DispatchingClickListener(10, this));
        LoadingStateObserver loading = new LoadingStateObserver(this);
        ProgressTopObserver top = new ProgressTopObserver(this);
        PagingDataConsumer pages = new PagingDataConsumer(this);
        // hide, rather than replace, keeps this fragment's views and observers alive under the
        // form. addToBackStack lets a back press or the activity's popBackStack undo the add and
        // the hide together.
        binding.buttonReport.setOnClickListener(v -> getFragmentManager().beginTransaction().hide(this)
                .add(android.R.id.content, new SubmitFragment()).addToBackStack(null).commit());
        // Each published listing gets three inner observers: refreshState feeds
        // LoadingStateObserver, networkState feeds ProgressTopObserver and pagedList feeds
        // PagingDataConsumer, all bound to this fragment.
        getViewModel().listing.observeForever(listing -> {
            listing.refreshState.observeForever(loading::invoke);
            listing.networkState.observeForever(top);
            listing.pagedList.observeForever(pages::invoke);
        });
        // Runs on every view creation, after the observers are attached.
        getViewModel().load();
    }

    /** The view model its host activity shares with the form. */
    public final FeedViewModel getViewModel() {
        // Fetched on first use and then cached, so this fragment and SubmitFragment share the one
        // instance the activity holds. The activity must be a FragmentHostActivity, or the cast
        // throws ClassCastException.
        if (viewModel == null) {
            viewModel = ((FragmentHostActivity) getActivity()).getFeedViewModel();
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }

    /** Shows the error bar until the next refresh; its retry reloads the feed. */
    public final void showError() {
        // Dismissing the previous bar first keeps at most one error bar on screen.
        if (snackbar != null) {
            snackbar.dispatchDismiss(3);
        }
        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is dismissed. It is anchored
        // on the refresh layout, and its action goes to DispatchingClickListener with code 3.
        snackbar = Snackbar.make(binding.swipeRefreshLayout, R.string.error_generic, -2)
                .setAction(R.string.action_retry, new DispatchingClickListener(3, this));
        snackbar.show();
    }

    @Override
    public void refresh() {
        // Does nothing while no listing has been published or the listing has no refresh function.
        Listing<?> listing = getViewModel().listing.getValue();
        if (listing != null && listing.refresh != null) {
            listing.refresh.invoke();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class Binding {
        public final SwipeRefreshLayout swipeRefreshLayout;
        public final ProgressBar progressBarLoading;
        public final ProgressBar progressBarTop;
        public final RecyclerView recyclerView;
        public final View buttonMute;
        public final View buttonReport;

        Binding(View root) {
            swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
            progressBarLoading = root.findViewById(R.id.progressBarLoading);
            progressBarTop = root.findViewById(R.id.progressBarTop);
            recyclerView = root.findViewById(R.id.recyclerView);
            buttonMute = root.findViewById(R.id.buttonMute);
            buttonReport = root.findViewById(R.id.buttonReport);
        }
    }

    /** One text row per status of the feed's paging data. */
    public static final class FeedAdapter extends PagingDataAdapter<Status, RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is a bare TextView in an anonymous holder, so viewType plays no part.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        /**
         * Parses the status content as HTML in legacy mode and trims it with SpannedUtils.trim.
         * getItem also reports the accessed position to the paging library, which can start
         * loading a further page.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(SpannedUtils.trim(HtmlCompat.fromHtml(getItem(position).content, HtmlCompat.FROM_HTML_MODE_LEGACY)));
        }
    }
}
