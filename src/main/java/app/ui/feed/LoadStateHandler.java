/*
 * Kotlin function that applies a submission Resource to SubmitFragment. Success moves the view
 * model's navigation to Screen.Done. Loading disables the back, submit, text and checkbox controls
 * and shows the progress bar. Failure re-enables those controls, hides the bar and shows a
 * snackbar with a retry action. Any other Resource type changes nothing, and the result is always
 * Unit as a Function1 requires.
 */
package app.ui.feed;

import android.widget.ProgressBar;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import app.ui.format.ActionClickListener;

import data.Failure;
import data.Loading;
import data.Resource;
import data.Success;

import su.xash.husky.R;

import util.ViewExtensions;

import viewmodel.FeedViewModel;
import viewmodel.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadStateHandler extends Lambda implements Function1 {

    public final SubmitFragment fragment;

    public LoadStateHandler(SubmitFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        boolean isSuccess = resource instanceof Success;
        SubmitFragment fragment = this.fragment;
        if (isSuccess) {
            SubmitFragment.Companion companion = SubmitFragment.Companion;
            FeedViewModel viewModel = fragment.getViewModel();
            Screen screen = Screen.Done;
            // The controls are not re-enabled on success; changing the navigation value is the
            // only step taken.
            viewModel.navigation.setValue(screen);
        } else if (resource instanceof Loading) {
            SubmitFragment.Companion companion = SubmitFragment.Companion;
            // Disabling every input while loading keeps the user from editing or submitting again
            // until a result arrives.
            fragment.getBinding().buttonBack.setEnabled(false);
            fragment.getBinding().buttonSubmit.setEnabled(false);
            fragment.getBinding().editText.setEnabled(false);
            fragment.getBinding().checkBox.setEnabled(false);
            ProgressBar progressBar = fragment.getBinding().progressBar;
            ViewExtensions.show(progressBar);
        } else if (resource instanceof Failure) {
            Throwable throwable = ((Failure) resource).error;
            SubmitFragment.Companion companion = SubmitFragment.Companion;
            // Failure restores the same four controls disabled in the Loading branch, so the user
            // can edit and resubmit.
            fragment.getBinding().editText.setEnabled(true);
            fragment.getBinding().checkBox.setEnabled(true);
            fragment.getBinding().buttonBack.setEnabled(true);
            fragment.getBinding().buttonSubmit.setEnabled(true);
            ProgressBar progressBar2 = fragment.getBinding().progressBar;
            ViewExtensions.hide(progressBar2);
            // An IOException selects the network error text; any other throwable, including null
            // since instanceof is false for null, gets the generic text.
            Snackbar snackbar = Snackbar.make(fragment.getBinding().buttonSubmit, throwable instanceof IOException ? R.string.error_network : R.string.error_generic, 0);
            snackbar.setAction(R.string.action_retry, new ActionClickListener(6, fragment));
            snackbar.show();
        }
        return Unit.INSTANCE;
    }
}
