/*
 * A fragment that records in a public flag, through onRelationshipLoaded, whether the relationship
 * has loaded.
 */
package ui;

import androidx.fragment.app.Fragment;

/**
 * The account settings screen; its relationship options wait for the relationship to load.
 */
public class SettingsFragment extends Fragment {
    public boolean relationshipLoaded;

    public void onRelationshipLoaded(boolean loaded) {
        relationshipLoaded = loaded;
    }
}
