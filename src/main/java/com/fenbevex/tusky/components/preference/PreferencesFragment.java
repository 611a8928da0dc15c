/*
 * Builds the preferences screen in code as a vertical LinearLayout holding, in order, a switch
 * keyed hideLiveNotification and a list keyed appTheme. The switch's changes go to a
 * ComposeUploadCall that gets this fragment and the switch. The list's summary comes from a
 * CallbackAdapter holding the list. The event hub is looked up lazily, on first use.
 */
package com.fenbevex.tusky.components.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreference;

import app.player.ComposeUploadCall;
import app.settings.CallbackAdapter;

import com.fenbevex.tusky.MainApplication;

import events.EventHub;

import kotlin.Lazy;
import kotlin.LazyKt;

import su.xash.husky.R;

/**
 * The app's preferences: hiding the live notification, the theme.
 */
public class PreferencesFragment extends Fragment {
    public static final int FLAGS = 0;
    public static final String HIDE_LIVE_NOTIFICATION = "hideLiveNotification";
    public static final String APP_THEME = "appTheme";

    public final Lazy<EventHub> eventHubDelegate = LazyKt.lazy(() -> MainApplication.get().eventHub);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout screen = new LinearLayout(context);
        screen.setOrientation(LinearLayout.VERTICAL);

        SwitchPreference switchPreference =
                new SwitchPreference(context, HIDE_LIVE_NOTIFICATION, getString(R.string.pref_title_hide_live_notification));
        switchPreference.setOnPreferenceChangeListener(new ComposeUploadCall(this, switchPreference));
        screen.addView(switchPreference.createView());

        // The entries array supplies the labels and the values array supplies what is stored,
        // paired by index, so the two resource arrays need the same length and order.
        ListPreference theme = new ListPreference(context, APP_THEME, getString(R.string.pref_title_app_theme),
                getResources().getTextArray(R.array.app_theme_entries),
                getResources().getTextArray(R.array.app_theme_values));
        theme.setSummaryProvider(new CallbackAdapter(1, theme));
        screen.addView(theme.createView());
        return screen;
    }
}
