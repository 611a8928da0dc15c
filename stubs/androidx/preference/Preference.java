// Stand-in for AndroidX's Preference: one row of a settings screen (title and summary) on the framework's views.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

public class Preference {
    /** Told of the new value the user chose. */
    public interface OnPreferenceChangeListener {
        /**
         * It returns nothing here, so a listener cannot reject the new value as it can with the
         * library's boolean result.
         */
        void onPreferenceChange(Preference preference, Serializable newValue);
    }

    public interface OnPreferenceClickListener {
        void onPreferenceClick(Preference preference);
    }

    /** The text under the title. */
    public interface SummaryProvider {
        CharSequence provideSummary(Preference preference);
    }

    protected final Context context;
    protected final String key;
    /** The app's default shared preferences, where a changed value is kept under the key. */
    protected final SharedPreferences preferences;
    private final CharSequence title;
    private OnPreferenceChangeListener changeListener;
    private OnPreferenceClickListener clickListener;
    private SummaryProvider summaryProvider;
    private TextView summaryView;

    public Preference(Context context, String key, CharSequence title) {
        this.context = context;
        this.key = key;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.title = title;
    }

    public final Context getContext() {
        return context;
    }

    public final String getKey() {
        return key;
    }

    public final void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        changeListener = listener;
    }

    public final void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    public final void setSummaryProvider(SummaryProvider provider) {
        summaryProvider = provider;
    }

    /** The row: title, summary and the widget of the kind; tagged with the key. */
    public final View createView() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setTag(key);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        row.addView(titleView);
        summaryView = new TextView(context);
        row.addView(summaryView);
        View widget = createWidget();
        if (widget != null) {
            row.addView(widget);
        }
        row.setOnClickListener(view -> onClick());
        updateSummary();
        return row;
    }

    protected View createWidget() {
        return null;
    }

    protected void onClick() {
        if (clickListener != null) {
            clickListener.onPreferenceClick(this);
        }
    }

    /** Reports a value the user chose to the change listener, then refreshes the summary. */
    protected final void notifyChanged(Serializable newValue) {
        if (changeListener != null) {
            changeListener.onPreferenceChange(this, newValue);
        }
        updateSummary();
    }

    private void updateSummary() {
        if (summaryView != null && summaryProvider != null) {
            // The summary is set only once createView has run, because summaryView is null until
            // then.
            summaryView.setText(summaryProvider.provideSummary(this));
        }
    }
}
