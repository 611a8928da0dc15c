/*
 * Drives FeedFragment and its report form against a local Mastodon test server held by ServerRule.
 * It checks the loading indicators, the error bars with their retry, the report flow and the mute
 * relationship. A failure is produced by swapping the server's access token for one it rejects,
 * and ended by putting the saved token back. Answers arrive asynchronously, so the tests poll with
 * await, which also runs the main looper so that results posted there get delivered.
 */
package app.ui.feed;

import static app.ui.format.DispatchingClickListenerTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.fenbevex.tusky.FragmentHostActivity;
import com.google.android.material.snackbar.Snackbar;

import data.*;

import java.io.IOException;
import java.util.Set;
import java.util.function.BooleanSupplier;

import mastodon.MastodonServer;
import mastodon.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import su.xash.husky.R;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens the fragment in the host activity, as the app does. */
    public static <F> F host(Class<F> type, Intent intent) {
        // The fragment is looked up in android.R.id.content of the host. The cast fails at once if
        // another fragment is there.
        return type.cast(open(FragmentHostActivity.class, intent.putExtra(FragmentHostActivity.EXTRA_FRAGMENT, type.getName()))
                .getFragmentManager().findFragmentById(android.R.id.content));
    }

    private static FeedFragment feed() {
        // Account 42 is the account whose statuses and mute state the tests seed on the server.
        return host(FeedFragment.class, new Intent().putExtra(FeedFragment.EXTRA_ACCOUNT_ID, "42"));
    }

    /** Lets the main thread take the server's answers until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 250 rounds of 20 ms, about five seconds, then asserts, so a timeout fails
        // the test instead of hanging.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String row(FeedFragment feed, int index) {
        return ((TextView) feed.getBinding().recyclerView.getChildAt(index)).getText().toString();
    }

    private static void pull(View swipe) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState.
            // ACTION_DOWN is 0, so the down lands at y 10 and the move and up at y 900, a long
            // downward drag that counts as a pull.
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == 0 ? 10 : 900, 0));
        }
    }

    @Test
    public void feedShowsTheAccountsStatusesAndItsErrorBarReloads() throws Exception {
        rule.server.addStatus("42", "1", "<p>first</p>");
        rule.server.addStatus("42", "2", "second");
        // A status for account 7 is seeded so the test can check that the feed lists only account
        // 42's statuses.
        rule.server.addStatus("7", "3", "elsewhere");
        FeedFragment feed;
        FeedFragment.Binding b;
        // Holding the server's monitor keeps the first load pending, so both progress bars can be
        // checked while they are still visible.
        synchronized (rule.server) { // the server answers once this ends
            feed = feed();
            b = feed.getBinding();
            assertEquals(View.VISIBLE, b.progressBarLoading.getVisibility());
            assertEquals(View.VISIBLE, b.progressBarTop.getVisibility());
        }
        await(() -> b.recyclerView.getChildCount() == 2);
        // The newest status comes first, and the HTML paragraph of status 1 is shown as plain
        // text.
        assertEquals("second", row(feed, 0));
        assertEquals("first", row(feed, 1));
        assertEquals(View.GONE, b.progressBarLoading.getVisibility());
        assertEquals(View.GONE, b.progressBarTop.getVisibility());
        String token = rule.server.accessToken;
        // The rejected token makes the next refresh fail, which is what brings up the snackbar.
        rule.server.accessToken = "expired";
        pull(b.swipeRefreshLayout);
        assertTrue(b.swipeRefreshLayout.isRefreshing());
        assertEquals(View.GONE, b.progressBarLoading.getVisibility());
        await(() -> feed.snackbar != null);
        // When the failure arrives, the refresh indicator stops and the snackbar shows a retry
        // action.
        assertFalse(b.swipeRefreshLayout.isRefreshing());
        Snackbar bar = (Snackbar) feed.snackbar;
        assertTrue(bar.action.isShown());
        // Restoring the token and adding status 4 before the retry lets the reload show three
        // rows, with the new status on top.
        rule.server.accessToken = token;
        rule.server.addStatus("42", "4", "third");
        bar.action.performClick(); // case 3
        // The action hides as soon as it is clicked, before the reload answers.
        assertFalse(bar.action.isShown());
        await(() -> b.recyclerView.getChildCount() == 3);
        assertEquals("third", row(feed, 0));
        rule.server.accessToken = "expired";
        pull(b.swipeRefreshLayout);
        await(() -> feed.snackbar != bar);
        // A second failure replaces the snackbar with a new one. Pulling again while that snackbar
        // is up hides its action.
        pull(b.swipeRefreshLayout);
        assertFalse(((Snackbar) feed.snackbar).action.isShown());
    }

    @Test
    public void formReportsTheTextAndReturnsToTheFeed() throws Exception {
        FeedFragment feed = feed();
        // The error bar is later looked up as the last child of this content view.
        View content = feed.getActivity().findViewById(android.R.id.content);
        feed.getBinding().buttonReport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The report button puts a SubmitFragment into the same container and hides the feed.
        SubmitFragment form = (SubmitFragment) feed.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(feed.isHidden());
        form.getBinding().editText.setText("abuse");
        form.getBinding().buttonBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feed.isHidden());
        assertFalse(form.isAdded());
        feed.getBinding().buttonReport.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SubmitFragment again = (SubmitFragment) feed.getFragmentManager().findFragmentById(android.R.id.content);
        SubmitFragment.Binding b = again.getBinding();
        // Text typed before going back is still in the reopened form, so the draft survives
        // leaving it.
        assertEquals("abuse", b.editText.getText().toString());
        b.checkBox.setChecked(true);
        String token = rule.server.accessToken;
        rule.server.accessToken = "expired";
        // With the token rejected, submitting locks the form until the failure unlocks it.
        b.buttonSubmit.performClick();
        assertLocked(b, true);
        await(() -> b.buttonSubmit.isEnabled());
        assertLocked(b, false);
        // The bar is expected to hold the network error message at child 0 and the retry at child
        // 1.
        ViewGroup bar = (ViewGroup) ((ViewGroup) content).getChildAt(((ViewGroup) content).getChildCount() - 1);
        assertEquals(feed.getString(R.string.error_network), ((TextView) bar.getChildAt(0)).getText().toString());
        rule.server.accessToken = token;
        bar.getChildAt(1).performClick(); // the retry
        // The retry locks the form again. On success the form is removed, the feed is shown, and
        // exactly one report is stored, carrying account 42, the text and the forward flag from
        // the checkbox.
        assertLocked(b, true);
        await(() -> !again.isAdded());
        assertFalse(feed.isHidden());
        MastodonServer.Report report = rule.server.reports.get(0);
        assertEquals(1, rule.server.reports.size());
        assertEquals("42", report.accountId);
        assertEquals("abuse", report.comment);
        assertTrue(report.forward);
        feed.getBinding().buttonReport.performClick(); // a new form, with nothing sent yet
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feed.isHidden());
    }

    /**
     * Locked means all four inputs are disabled and the progress bar is visible; unlocked is
     * exactly the opposite.
     */
    private static void assertLocked(SubmitFragment.Binding b, boolean locked) {
        for (View v : new View[]{b.buttonBack, b.buttonSubmit, b.editText, b.checkBox}) {
            assertEquals(!locked, v.isEnabled());
        }
        assertEquals(locked, b.progressBar.getVisibility() == View.VISIBLE);
    }

    /**
     * Expects the relationship to hold a util.Event right after the click, then waits until it is
     * no longer Loading and returns that value.
     */
    private static Object mute(FeedFragment feed) throws InterruptedException {
        feed.getBinding().buttonMute.performClick(); // case 10
        MutableLiveData<?> relationship = feed.getViewModel().relationshipLiveData;
        assertTrue(relationship.getValue() instanceof util.Event);
        await(() -> !(relationship.getValue() instanceof Loading));
        return relationship.getValue();
    }

    @Test
    public void muteButtonFollowsTheServersRelationship() throws Exception {
        // The server starts with 42 muted, so the first relationship loaded is true. Each click
        // flips the mute on the server and the relationship follows it, and once the server is
        // stopped the click ends in a Failure carrying an IOException.
        rule.server.muted.add("42");
        FeedFragment feed = feed();
        await(() -> feed.getViewModel().relationshipLiveData.getValue() instanceof Success);
        assertEquals(true, feed.getViewModel().relationshipLiveData.getValue().getData());
        assertEquals(false, ((Success<?>) mute(feed)).getData());
        assertEquals(Set.of(), rule.server.muted);
        assertEquals(true, ((Success<?>) mute(feed)).getData());
        assertEquals(Set.of("42"), rule.server.muted);
        rule.server.stop();
        assertTrue(((Failure<?>) mute(feed)).error instanceof IOException);
    }
}
