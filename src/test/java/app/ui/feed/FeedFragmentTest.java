package app.ui.feed;

import static app.ui.format.DispatchingClickListenerTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.u_2;


import com.fenbevex.tusky.FragmentHostActivity;
import com.google.android.material.snackbar.Snackbar;

import data.*;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import mastodon.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final FeedFragment fragment = host(FeedFragment.class, new Intent().putExtra(FeedFragment.EXTRA_ACCOUNT_ID, "42"));
    private final u_2<n3.k_2<Object>> pages = new u_2<>();
    private final u_2<NetworkState> more = new u_2<>();
    private final u_2<NetworkState> first = new u_2<>();
    private int refreshes;

    /** Opens the fragment in the host activity, as the app does. */
    public static <F> F host(Class<F> type, Intent intent) {
        return type.cast(open(FragmentHostActivity.class, intent.putExtra(FragmentHostActivity.EXTRA_FRAGMENT, type.getName()))
                .getFragmentManager().findFragmentById(android.R.id.content));
    }

    private FeedFragment.Binding listed() {
        fragment.getViewModel().listing.k(new Listing<>(pages, more, first, () -> ++refreshes));
        return fragment.getBinding();
    }

    private void pull() {
        View swipe = fragment.getBinding().swipeRefreshLayout;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == 0 ? 10 : 900, 0));
        }
    }

    private static NetworkState state(Status status) {
        return new NetworkState(status, "timeout");
    }

    @Test
    public void statesDriveBarsPagesReachListPullAndRetryRefresh() {
        FeedFragment.Binding b = listed();
        first.k(state(Status.RUNNING));
        more.k(state(Status.RUNNING));
        assertEquals(View.VISIBLE, b.progressBarLoading.getVisibility());
        assertEquals(View.VISIBLE, b.progressBarTop.getVisibility());
        pages.k(new n3.k_2<>(List.of("first", "second")));
        assertEquals(2, b.recyclerView.getChildCount());
        first.k(null);
        more.k(null);
        assertEquals(View.GONE, b.progressBarLoading.getVisibility());
        assertEquals(View.GONE, b.progressBarTop.getVisibility());
        pull();
        assertEquals(1, refreshes);
        first.k(state(Status.RUNNING));
        assertEquals(View.GONE, b.progressBarLoading.getVisibility());
        assertTrue(b.swipeRefreshLayout.m);
        first.k(state(Status.FAILED));
        assertFalse(b.swipeRefreshLayout.m);
        assertTrue(((Snackbar) fragment.snackbar).action.isShown());
        ((Snackbar) fragment.snackbar).action.performClick(); // case 3
        assertEquals(2, refreshes);
        more.k(state(Status.FAILED));
        pull();
        assertFalse(((Snackbar) fragment.snackbar).action.isShown());
        assertEquals(3, refreshes);
    }

    @Test
    public void pullWithoutListingOnlySpins() {
        pull();
        assertTrue(fragment.getBinding().swipeRefreshLayout.m);
    }

    private Object mute() throws InterruptedException {
        fragment.getBinding().buttonMute.performClick(); // case 10
        u_2<?> relationship = fragment.getViewModel().relationshipLiveData;
        assertTrue(relationship.d() instanceof util.Event);
        for (int i = 0; i < 250 && relationship.d() instanceof util.Event; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return relationship.d();
    }

    @Test
    public void muteButtonTogglesMuteOnTheServer() throws Exception {
        assertEquals(true, ((Success<?>) mute()).getData());
        assertEquals(Set.of("42"), rule.server.muted);
        assertEquals(false, ((Success<?>) mute()).getData());
        assertEquals(Set.of(), rule.server.muted);
        rule.server.stop();
        assertTrue(((Failure<?>) mute()).error instanceof IOException);
    }
}
