/*
 * Builds a single preference keyed instanceList, titled from resources, whose clicks go to a
 * ComposeUploadCall built with the context and this fragment; that preference's own view is the
 * fragment's whole view.
 */
package com.fenbevex.tusky.components.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.player.ComposeUploadCall;

import su.xash.husky.R;

/**
 * Instance preferences: the entry to the list of muted instances.
 */
public class InstancePreferencesFragment extends Fragment {
    public static final int FLAGS = 0;
    public static final String INSTANCE_LIST = "instanceList";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContext is null while the fragment is detached, so this relies on onCreateView
        // running only while it is attached.
        Context context = getContext();
        Preference instanceList = new Preference(context, INSTANCE_LIST, getString(R.string.pref_title_instance_list));
        instanceList.setOnPreferenceClickListener(new ComposeUploadCall(context, this));
        return instanceList.createView();
    }
}
