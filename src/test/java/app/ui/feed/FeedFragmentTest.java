package app.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.u_2;

import app.auth.ApiClient;
import app.conversation.db.Credentials;

import com.fenbevex.tusky.FragmentHostActivity;
import com.fenbevex.tusky.MainApplication;

import data.Failure;
import data.Listing;
import data.NetworkState;
import data.Status;
import data.Success;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

import mastodon.MastodonServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {
    private FeedFragment fragment;
    private final u_2<n3.k_2<Object>> pages = new u_2<>();
    private final u_2<NetworkState> networkState = new u_2<>();
    private final u_2<NetworkState> refreshState = new u_2<>();
    private int refreshes;

    public static <F> F host(Class<F> fragment, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.getName());
        Activity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        return fragment.cast(activity.getFragmentManager().findFragmentById(android.R.id.content));
    }

    @Before
    public void openFeed() {
        fragment = host(FeedFragment.class, new Intent());
    }

    private void setListing() {
        fragment.getViewModel().listing.k(new Listing<>(pages, networkState, refreshState, () -> ++refreshes));
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private void pull() {
        View swipe = fragment.getBinding().swipeRefreshLayout;
        long t = SystemClock.uptimeMillis();
        float far = 200 * swipe.getResources().getDisplayMetrics().density;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, far, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, far, 0));
    }

    @Test
    public void statesDriveTheBarsAndPagesReachTheList() {
        setListing();
        FeedFragment.Binding b = fragment.getBinding();
        refreshState.k(new NetworkState(Status.RUNNING, null));
        networkState.k(new NetworkState(Status.RUNNING, null));
        assertTrue(shown(b.progressBarLoading));
        assertTrue(shown(b.progressBarTop));

        pages.k(new n3.k_2<>(Arrays.asList("first", "second")));
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("second", ((TextView) b.recyclerView.getChildAt(1)).getText().toString());

        refreshState.k(new NetworkState(Status.SUCCESS, null));
        networkState.k(null);
        assertFalse(shown(b.progressBarLoading));
        assertFalse(shown(b.progressBarTop));
        assertTrue(fragment.snackbar == null);
    }

    @Test
    public void runningWhileSwipingKeepsLoadingBarHiddenAndEndStopsSwipe() {
        setListing();
        FeedFragment.Binding b = fragment.getBinding();
        pull();
        assertTrue(b.swipeRefreshLayout.m);
        assertEquals(1, refreshes);
        refreshState.k(new NetworkState(Status.RUNNING, null));
        assertFalse(shown(b.progressBarLoading));
        assertTrue(b.swipeRefreshLayout.m);
        refreshState.k(new NetworkState(Status.FAILED, "timeout"));
        assertFalse(b.swipeRefreshLayout.m);
    }

    @Test
    public void failureShowsErrorWhoseRetryRefreshesAndPullDismissesIt() {
        setListing();
        networkState.k(new NetworkState(Status.FAILED, "timeout"));
        assertTrue(fragment.snackbar.isShown());
        assertFalse(shown(fragment.getBinding().progressBarTop));

        // Case 3: the error bar's retry refreshes the feed (a Refreshable).
        ((com.google.android.material.snackbar.Snackbar) fragment.snackbar).action.performClick();
        assertEquals(1, refreshes);
        assertFalse(fragment.snackbar.isShown());

        refreshState.k(new NetworkState(Status.FAILED, "timeout"));
        assertTrue(fragment.snackbar.isShown());
        pull();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.snackbar.isShown());
        assertEquals(2, refreshes);
    }

    /** Clicks the mute button and waits for the answer to reach the view model on the main thread. */
    private Object mute(FeedFragment feed) throws InterruptedException {
        feed.getBinding().buttonMute.performClick(); // case 10
        u_2<?> relationship = feed.getViewModel().relationshipLiveData;
        assertTrue(relationship.d() instanceof util.Event);
        for (int i = 0; i < 250 && relationship.d() instanceof util.Event; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return relationship.d();
    }

    @Test
    public void muteButtonMutesAndUnmutesTheAccountOnTheServer() throws Exception {
        MastodonServer server = MastodonServer.start();
        try {
            MainApplication app = MainApplication.get();
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(ApiClient.KEY_BASE_URL, "http://dummy.placeholder:" + server.port()).commit();
            Credentials account = new Credentials();
            account.domain = "127.0.0.1";
            account.accessToken = "secret";
            app.accountStore.activeCredentials = account;
            server.accessToken = "secret";
            FeedFragment feed = host(FeedFragment.class, new Intent().putExtra(FeedFragment.EXTRA_ACCOUNT_ID, "42"));

            assertEquals(Boolean.TRUE, ((Success<?>) mute(feed)).getData());
            assertEquals(Set.of("42"), server.muted);
            assertEquals(Boolean.FALSE, ((Success<?>) mute(feed)).getData());
            assertTrue(server.muted.isEmpty());
            server.stop();
            assertTrue(((Failure<?>) mute(feed)).error instanceof IOException);
        } finally {
            server.stop();
        }
    }

    @Test
    public void pullWithoutListingOnlySpins() {
        pull();
        assertTrue(fragment.getBinding().swipeRefreshLayout.m);
    }
}
