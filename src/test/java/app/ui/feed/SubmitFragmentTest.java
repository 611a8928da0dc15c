package app.ui.feed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import su.xash.husky.R;

import viewmodel.Screen;

@RunWith(RobolectricTestRunner.class)
public class SubmitFragmentTest {
    private final SubmitFragment fragment = FeedFragmentTest.host(SubmitFragment.class, new Intent());
    private final SubmitFragment.Binding b = fragment.getBinding();
    private final List<String> sent = new ArrayList<>();
    private Exception error;

    /** Clicks the view, checks the form is locked while sending, and lets the answer arrive. */
    private void send(View button) throws InterruptedException {
        fragment.getViewModel().sender = text -> Single.fromCallable(() -> {
            if (error != null) {
                throw error;
            }
            return sent.add(text);
        });
        button.performClick();
        assertLocked(true);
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

    @Test
    public void textIsSentAndFailuresOfferRetry() throws Exception {
        b.editText.setText("spam");
        b.editText.setText("");
        assertEquals("", fragment.getViewModel().text);
        b.editText.setText("abuse");
        ViewGroup content = fragment.getActivity().findViewById(android.R.id.content);
        for (Exception failure : new Exception[]{new IOException(), new IllegalStateException()}) {
            error = failure;
            send(b.buttonSubmit);
            assertLocked(false);
            ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            assertEquals(fragment.getString(failure instanceof IOException ? R.string.error_network : R.string.error_generic),
                    ((TextView) bar.getChildAt(0)).getText().toString());
            error = null;
            send(bar.getChildAt(1)); // the retry
        }
        assertEquals(List.of("abuse", "abuse"), sent);
        assertEquals(Screen.Done, fragment.getViewModel().navigation.d());
    }
}
