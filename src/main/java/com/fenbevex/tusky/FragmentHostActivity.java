/*
 * Hosts one fragment named by the intent and owns the FeedViewModel that FeedFragment and
 * SubmitFragment both fetch. The fragment is added only on a fresh start. The view model is
 * created on first request, bound to the intent's account, and watches its navigation to return to
 * the feed. onDestroy clears it.
 */
package com.fenbevex.tusky;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import app.ui.feed.FeedFragment;

import viewmodel.FeedViewModel;

/**
 * Shows the fragment whose class name its intent carries. It holds the view model that an
 * account's feed shares with its form.
 */
public class FragmentHostActivity extends Activity {
    public static final String EXTRA_FRAGMENT = "fragment";

    private FeedViewModel feedViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped after recreation, because the saved state already restores the fragment; adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            // The extra must name a fragment class with a public no-argument constructor, or
            // instantiate throws.
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT));
            // commitNow adds the fragment before onCreate returns and records no back-stack entry,
            // so a back press at this point ends the activity.
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    /** The view model for the account the intent names; when the form is done, the feed shows again. */
    public FeedViewModel getFeedViewModel() {
        if (feedViewModel == null) {
            // Created once per activity, which is how both fragments end up with the same view
            // model.
            feedViewModel = new FeedViewModel();
            feedViewModel.accountId = getIntent().getStringExtra(FeedFragment.EXTRA_ACCOUNT_ID);
            feedViewModel.navigation.observeForever(screen -> {
                // The next form starts with nothing sent.
                feedViewModel.sendState.setValue(null);
                // Removes the top back-stack entry, the form, so the hidden feed shows again.
                // Unlike the Immediate form in onBackPressed, this one runs asynchronously.
                getFragmentManager().popBackStack();
            });
        }
        return feedViewModel;
    }

    /** Back takes the top fragment off, the form for one; with none to take off, the activity ends. */
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when no fragment asked for the view model, and then there is nothing to
        // clear.
        if (feedViewModel != null) {
            feedViewModel.onCleared();
        }
    }
}
