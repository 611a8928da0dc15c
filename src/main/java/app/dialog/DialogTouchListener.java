package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Passes touches that land outside the dialog's inset content on to the dialog. */
public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /** Creates a touch listener for the given dialog and insets. */
    public DialogTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        left = insets.left;
        top = insets.top;
        // Window slop scaled for screen density, used below to place the synthetic down event.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View bottomSheet = v.findViewById(android.R.id.content);

        // Content bounds shifted by the insets. Example: content left 0, width 300 and inset 16
        // span x from 16 to 316.
        int insetLeft = bottomSheet.getLeft() + left;
        int insetRight = insetLeft + bottomSheet.getWidth();
        int insetTop = top + bottomSheet.getTop();
        int insetBottom = insetTop + bottomSheet.getHeight();
        RectF insetDrawableRect = new RectF(insetLeft, insetTop, insetRight, insetBottom);
        boolean isOutside = !insetDrawableRect.contains(event.getX(), event.getY());

        if (isOutside) {
            // A copy, so the event passed to onTouch is not changed.
            MotionEvent returnEvent = MotionEvent.obtain(event);

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Report a release outside the content as an outside touch.
                returnEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // On older releases this overrides the ACTION_OUTSIDE set above, even for a release.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Before Android 9, send a down event placed just beyond the touch slop.
                returnEvent.setAction(MotionEvent.ACTION_DOWN);
                // One pixel past the slop, so the point lies outside the window even allowing for
                // the slop margin.
                returnEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }

            v.performClick();
            return dialog.onTouchEvent(returnEvent);
        } else {
            // Touches inside the content are not consumed and reach the child views.
            return false;
        }
    }
}
