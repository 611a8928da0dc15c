/*
 * An EditText that caps its input length with a shared filter array and routes clicks to a
 * Listener.
 */
package util;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import app.ui.format.DispatchingClickListener;

/**
 * A text field limited to 1000 characters. Its listener hears of a selection when the field is
 * clicked.
 */
public class TextInput extends EditText {
    public static final InputFilter[] FILTERS = {new InputFilter.LengthFilter(1000)};

    public TextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces every filter, including any maxLength set in the layout attributes.
        setFilters(FILTERS);
    }

    public void setListener(Listener listener) {
        // Each call replaces the previous click listener.
        setOnClickListener(new DispatchingClickListener(13, listener));
    }

    public interface Listener {
        void onItemSelected(View view, int position);
    }
}
