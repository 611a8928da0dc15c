/*
 * Edits the form and sends it through the FeedViewModel it shares with the feed. The text field
 * starts from the view model's text and passes edits to SearchTextWatcher, and submit passes the
 * check box state to the view model. stateHandler observes sendState only while the view exists,
 * and hands each Resource to LoadStateHandler.
 */
package app.ui.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.fenbevex.tusky.FragmentHostActivity;

import data.Resource;

import su.xash.husky.R;

import viewmodel.FeedViewModel;

/** The form: a text, a check box, back and submit; sending shows progress and its result. */
public final class SubmitFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /**
     * A single observer instance for the fragment's whole life, so onDestroyView can remove
     * exactly the one that was added; a new method reference there would not match.
     */
    private final Observer<Resource<Object>> stateHandler = new LoadStateHandler(this)::invoke;
    private FeedViewModel viewModel;
    private Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_submit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = new Binding(view);
        // The view model outlives this fragment because the activity holds it, so reopening the
        // form shows the text kept there.
        binding.editText.setText(getViewModel().text);
        binding.editText.addTextChangedListener(new SearchTextWatcher(this));
        // In FragmentHostActivity, onBackPressed pops the top back-stack entry, here the form, or
        // ends the activity when the stack is empty.
        binding.buttonBack.setOnClickListener(v -> getActivity().onBackPressed());
        binding.buttonSubmit.setOnClickListener(v -> submit());
        // observeForever ignores the lifecycle, so the removal in onDestroyView is what stops
        // updates. An existing sendState value is delivered at once.
        getViewModel().sendState.observeForever(stateHandler);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getViewModel().sendState.removeObserver(stateHandler);
    }

    public final void submit() {
        // Only the check box state is passed here; the text field is not read.
        getViewModel().submit(binding.checkBox.isChecked());
    }

    /** The view model its host activity shares with the feed. */
    public final FeedViewModel getViewModel() {
        // The same lazy lookup as in FeedFragment, returning the instance the activity caches. The
        // cast throws when the activity is not a FragmentHostActivity.
        if (viewModel == null) {
            viewModel = ((FragmentHostActivity) getActivity()).getFeedViewModel();
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final class Binding {
        public final Button buttonBack;
        public final Button buttonSubmit;
        public final EditText editText;
        public final CheckBox checkBox;
        public final ProgressBar progressBar;

        Binding(View root) {
            buttonBack = root.findViewById(R.id.buttonBack);
            buttonSubmit = root.findViewById(R.id.buttonSubmit);
            editText = root.findViewById(R.id.editText);
            checkBox = root.findViewById(R.id.checkBox);
            progressBar = root.findViewById(R.id.progressBar);
        }
    }
}
