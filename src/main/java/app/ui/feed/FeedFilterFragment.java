/*
 * Inflates the filter layout and passes clicks on the clear button to DispatchingClickListener
 * with code 11 and this fragment. clearFilters unchecks every box listed in FILTERS by finding it
 * in the current view.
 */
package app.ui.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import app.ui.format.DispatchingClickListener;

import su.xash.husky.R;

/** The feed's filters, each a check box, and a button that clears them all. */
public final class FeedFilterFragment extends Fragment {
    public static final Companion COMPANION = new Companion();
    /**
     * These are the boxes clearFilters resets. A new filter box must be listed here, or clearing
     * leaves it checked.
     */
    private static final int[] FILTERS = {R.id.filterReplies, R.id.filterBoosts, R.id.filterMedia};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.buttonClearFilters).setOnClickListener(new DispatchingClickListener(11, this));
    }

    public final void clearFilters() {
        // getView() exists only between onCreateView and onDestroyView, so calling this at other
        // times throws NullPointerException. Each id must belong to a CheckBox, or the cast
        // throws.
        for (int id : FILTERS) {
            ((CheckBox) getView().findViewById(id)).setChecked(false);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
