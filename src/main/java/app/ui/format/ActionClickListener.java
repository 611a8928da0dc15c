/*
 * Calls target.submit on every click, so the form is sent again with the check box's current
 * state.
 */
package app.ui.format;

import android.view.View;

import app.ui.feed.SubmitFragment;

/** A snackbar action; its one use (action 6) sends the form again. */
public final class ActionClickListener implements View.OnClickListener {
    public final SubmitFragment target;

    public ActionClickListener(int action, SubmitFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.submit();
    }
}
