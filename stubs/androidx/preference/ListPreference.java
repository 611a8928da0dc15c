// Stand-in for AndroidX's ListPreference: a row whose click offers its entries in a framework dialog and keeps the chosen value.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Arrays;

public class ListPreference extends Preference {
    private final CharSequence[] entries;
    private final CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context, String key, CharSequence title, CharSequence[] entries,
            CharSequence[] entryValues) {
        super(context, key, title);
        this.entries = entries;
        this.entryValues = entryValues;
        this.value = preferences.getString(key, null);
    }

    /** The entry of the chosen value, or null when none is chosen. */
    public final CharSequence getEntry() {
        int index = Arrays.asList(entryValues).indexOf(value);
        return index < 0 ? null : entries[index];
    }

    @Override
    protected void onClick() {
        super.onClick();
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(entries, Arrays.asList(entryValues).indexOf(value), (dialog, which) -> {
                    value = entryValues[which].toString();
                    dialog.dismiss();
                    // The value is kept whatever the listener does, while the library keeps it
                    // only when the change listener returns true.
                    notifyChanged(value);
                    preferences.edit().putString(key, value).apply();
                })
                .show();
    }
}
