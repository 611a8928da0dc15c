// Stand-in for AndroidX's SwitchPreference: a preference row with a framework Switch that shows and keeps the stored value.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

public class SwitchPreference extends Preference {
    public SwitchPreference(Context context, String key, CharSequence title) {
        super(context, key, title);
    }

    @Override
    protected View createWidget() {
        Switch toggle = new Switch(context);
        toggle.setChecked(preferences.getBoolean(key, false));
        toggle.setOnCheckedChangeListener((button, checked) -> {
            notifyChanged(checked);
            // The value is stored even where a listener would reject it, unlike the library.
            preferences.edit().putBoolean(key, checked).apply();
        });
        return toggle;
    }
}
