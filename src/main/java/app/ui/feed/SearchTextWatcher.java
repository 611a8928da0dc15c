/*
 * Text watcher on SubmitFragment that copies the edited text into the view model's text field
 * after every change; the before and during change callbacks do nothing.
 */
package app.ui.feed;

import android.text.Editable;
import android.text.TextWatcher;

import viewmodel.FeedViewModel;

public final class SearchTextWatcher implements TextWatcher {

    public final SubmitFragment fragment;

    public SearchTextWatcher(SubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        SubmitFragment.Companion companion = SubmitFragment.Companion;
        FeedViewModel viewModel = this.fragment.getViewModel();
        String string = editable == null ? null : editable.toString();
        // A null Editable stores an empty string, so this watcher never sets the view model's text
        // to null.
        if (string == null) {
            string = "";
        }
        viewModel.text = string;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
