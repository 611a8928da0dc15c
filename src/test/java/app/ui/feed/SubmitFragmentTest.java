package app.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import su.xash.husky.R;

import viewmodel.Screen;

@RunWith(RobolectricTestRunner.class)
public class SubmitFragmentTest {
    private SubmitFragment fragment;
    private SubmitFragment.Binding b;
    private final List<String> sent = new ArrayList<>();
    private CountDownLatch answer;
    private Throwable error;

    @Before
    public void openForm() {
        fragment = FeedFragmentTest.host(SubmitFragment.class, new Intent());
        b = fragment.getBinding();
        fragment.getViewModel().sender = text -> Single.fromCallable(() -> {
            sent.add(text);
            answer.await(5, TimeUnit.SECONDS);
            if (error != null) {
                throw (Exception) error;
            }
            return "sent";
        });
    }

    /** Lets the background send finish and its result reach the main thread. */
    private void finish() throws InterruptedException {
        answer.countDown();
        for (int i = 0; i < 100 && fragment.getViewModel().sendState.d() instanceof data.Loading; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void assertLocked(boolean locked) {
        for (View v : new View[]{b.buttonBack, b.buttonSubmit, b.editText, b.checkBox}) {
            assertEquals(!locked, v.isEnabled());
        }
        assertEquals(locked, b.progressBar.getVisibility() == View.VISIBLE);
    }

    private Button snackbarAction() {
        ViewGroup content = fragment.getActivity().findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(fragment.getString(error instanceof IOException ? R.string.error_network : R.string.error_generic),
                ((TextView) bar.getChildAt(0)).getText().toString());
        return (Button) bar.getChildAt(1);
    }

    @Test
    public void typedTextIsSentWhileFormIsLockedThenDone() throws Exception {
        b.editText.setText("spam");
        assertEquals("spam", fragment.getViewModel().text);
        b.editText.setText("");
        assertEquals("", fragment.getViewModel().text);
        b.editText.setText("abuse");
        answer = new CountDownLatch(1);
        b.buttonSubmit.performClick();
        assertLocked(true);
        finish();
        assertEquals(List.of("abuse"), sent);
        assertEquals(Screen.Done, fragment.getViewModel().navigation.d());
    }

    @Test
    public void failuresUnlockAndOfferARetryWithTheirMessage() throws Exception {
        for (Throwable failure : new Throwable[]{new IOException("offline"), new IllegalStateException("500")}) {
            error = failure;
            answer = new CountDownLatch(1);
            b.buttonSubmit.performClick();
            finish();
            assertLocked(false);
            Button retry = snackbarAction();
            error = null;
            answer = new CountDownLatch(1);
            retry.performClick();
            assertLocked(true);
            finish();
            assertEquals(Screen.Done, fragment.getViewModel().navigation.d());
        }
    }
}
