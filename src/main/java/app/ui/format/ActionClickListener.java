package app.ui.format;

import android.view.View;

import app.ui.feed.SubmitFragment;

/** A snackbar action; the action picks what the click does with target. 6: send the form again. */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (action == 6) {
            ((SubmitFragment) target).submit();
        }
    }
}
