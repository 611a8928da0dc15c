/*
 * Shows one switch keyed notificationTypes, whose change listener is a CallbackAdapter given this
 * fragment, and exposes the app's account store through a lazy field.
 */
package com.fenbevex.tusky.components.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.SwitchPreference;

import app.conversation.db.AccountStore;
import app.settings.CallbackAdapter;

import com.fenbevex.tusky.MainApplication;

import kotlin.Lazy;
import kotlin.LazyKt;

import su.xash.husky.R;

/**
 * Notification preferences: which types every account is notified of.
 */
public class NotificationPreferencesFragment extends Fragment {
    public static final String NOTIFICATION_TYPES = "notificationTypes";

    /**
     * Resolved on the first value access rather than at construction, so MainApplication.get()
     * isn't touched until something reads it.
     */
    public final Lazy<AccountStore> accountStore = LazyKt.lazy(() -> MainApplication.get().accountStore);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SwitchPreference types = new SwitchPreference(getContext(), NOTIFICATION_TYPES,
                getString(R.string.pref_title_notification_types));
        types.setOnPreferenceChangeListener(new CallbackAdapter(2, this));
        // The switch's own view is the fragment's whole view.
        return types.createView();
    }
}
