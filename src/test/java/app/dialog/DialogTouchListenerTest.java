package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.fenbevex.tusky.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import su.xash.husky.R;

@RunWith(RobolectricTestRunner.class)
public class DialogTouchListenerTest {
    private static MotionEvent event(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));
    }

    @Test
    public void loginDialogClosesOnATouchOutsideItsInsetContentOnly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.whatsAnInstanceButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = dialog.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        assertTrue(content.getWidth() > 0);

        int[] at = new int[2];
        content.getLocationInWindow(at);
        tap(decor, at[0] + content.getWidth() / 2f + 48, at[1] + content.getHeight() / 2f + 48);
        assertTrue(dialog.isShowing());
        tap(decor, 1, 1);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void outsideReleaseBecomesOutsideTouchOrBelowApi28ADownBeyondTheSlop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<MotionEvent> got = new ArrayList<>();
        Dialog dialog = new Dialog(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                got.add(MotionEvent.obtain(event));
                return true;
            }
        };
        FrameLayout decor = new FrameLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        content.setId(android.R.id.content);
        decor.addView(content);
        content.layout(0, 0, 300, 200);
        DialogTouchListener listener = new DialogTouchListener(dialog, new Rect(16, 16, 16, 16));

        assertFalse(listener.onTouch(decor, event(MotionEvent.ACTION_UP, 310, 100)));
        assertTrue(got.isEmpty());
        assertTrue(listener.onTouch(decor, event(MotionEvent.ACTION_UP, 10, 100)));
        assertEquals(MotionEvent.ACTION_OUTSIDE, got.get(0).getAction());
        assertEquals(10f, got.get(0).getX(), 0);

        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            listener.onTouch(decor, event(MotionEvent.ACTION_UP, 10, 100));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        assertEquals(MotionEvent.ACTION_DOWN, got.get(1).getAction());
        assertEquals(-slop - 1f, got.get(1).getX(), 0);
        assertEquals(-slop - 1f, got.get(1).getY(), 0);
    }
}
