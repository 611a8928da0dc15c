// Stand-in for Material's Snackbar: a message with an optional action button in a bar.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar extends BaseTransientBottomBar<Snackbar> {
    public final TextView text;
    public final Button action;

    private Snackbar(ViewGroup parent, LinearLayout bar, int duration) {
        super(parent, bar, duration);
        text = new TextView(parent.getContext());
        action = new Button(parent.getContext());
        action.setVisibility(View.GONE);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(action);
    }

    /** Finds the nearest frame above the view (the content frame at the latest) to show the bar in. */
    public static Snackbar make(View view, int resId, int duration) {
        // Unlike Material, which prefers a CoordinatorLayout and throws IllegalArgumentException
        // when no parent fits, this takes frames only, and a null parent fails in the constructor.
        ViewGroup parent = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) {
                    break;
                }
            }
        }
        Snackbar snackbar = new Snackbar(parent, new LinearLayout(view.getContext()), duration);
        snackbar.text.setText(resId);
        return snackbar;
    }

    /** The action runs the listener and then dismisses the bar. */
    public Snackbar setAction(int resId, View.OnClickListener listener) {
        action.setText(resId);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dispatchDismiss(1);
        });
        return this;
    }
}
