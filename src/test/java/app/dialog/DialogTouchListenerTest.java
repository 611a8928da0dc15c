/*
 * Tests DialogTouchListener in two ways. First it goes through the login screen's help dialog,
 * whose message carries one clickable link and which closes when touched outside its content. Then
 * it calls the listener directly under a faked older SDK level, to check how an outside release
 * becomes an event for the dialog. The got field captures the event that the second test's dialog
 * receives.
 */
package app.dialog;

import static app.ui.format.DispatchingClickListenerTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Rect;
import android.os.*;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.*;
import android.widget.TextView;

import com.fenbevex.tusky.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import su.xash.husky.R;

@RunWith(RobolectricTestRunner.class)
public class DialogTouchListenerTest {
    /**
     * MotionEvent.obtain stores a copy, so the test still holds the event after dispatch.
     */
    private MotionEvent got;

    private static MotionEvent touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
    }

    @Test
    public void loginDialogLinksAndOutsideTouch() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The latest shown dialog is then fetched from the shadow.
        login.findViewById(R.id.whatsAnInstanceButton).performClick(); // case 6
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length);

        // Idling lets the dialog lay out, so the message has a position in the window.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = dialog.getWindow().getDecorView();
        int[] at = new int[2];
        message.getLocationInWindow(at);
        // A tap just inside the message's corner stays within the content and leaves the dialog
        // open. A tap at (1, 1) lands outside and dismisses it.
        tap(decor, at[0] + 1, at[1] + 1);
        assertTrue(dialog.isShowing());
        tap(decor, 1, 1);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void belowApi28AnOutsideReleaseIsADownBeyondTheSlop() {
        Activity activity = open(Activity.class, new Intent());
        Dialog dialog = new Dialog(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                got = MotionEvent.obtain(event);
                return true;
            }
        };
        View content = new View(activity);
        content.setId(android.R.id.content);
        content.layout(0, 0, 300, 200);
        // The content is laid out at 300x200 and the listener gets 16-pixel insets on each side.
        DialogTouchListener listener = new DialogTouchListener(dialog, new Rect(16, 16, 16, 16));
        // Below API 28 the listener takes its older path. SDK_INT is set back in finally so later
        // code sees the usual level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            listener.onTouch(content, touch(MotionEvent.ACTION_UP, 10, 100));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(MotionEvent.ACTION_DOWN, got.getAction());
        // The release at x 10 lies left of the 16-pixel inset. The dialog instead receives a down
        // one pixel past the negative window touch slop: a slop of s gives y = -s - 1.
        assertEquals(-ViewConfiguration.get(activity).getScaledWindowTouchSlop() - 1f, got.getY(), 0);
    }
}
