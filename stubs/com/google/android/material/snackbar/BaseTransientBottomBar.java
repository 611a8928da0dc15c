// Stand-in for Material's BaseTransientBottomBar: a bar shown at the bottom of a parent view for a while.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    final ViewGroup parent;
    final View view;
    final int duration;
    private final Runnable timeout = () -> dispatchDismiss(2);

    BaseTransientBottomBar(ViewGroup parent, View view, int duration) {
        this.parent = parent;
        this.view = view;
        this.duration = duration;
    }

    /** Adds the bar to its parent; a bar that is not indefinite (-2) hides itself again. */
    public void show() {
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(view, params);
        }
        if (duration != -2) {
            view.removeCallbacks(timeout);
            // Any duration but -2 waits 2750 ms here; Material waits 1500 ms for LENGTH_SHORT (-1)
            // and takes positive durations as milliseconds.
            view.postDelayed(timeout, 2750);
        }
    }

    /** Removes the bar from its parent. */
    public void dispatchDismiss(int event) {
        view.removeCallbacks(timeout);
        parent.removeView(view);
    }
}
