package ui;

/**
 * The account settings screen; its relationship options wait for the relationship to load.
 */
public class SettingsFragment extends androidx.fragment.app.m_2 {
    public boolean relationshipLoaded;

    public void onRelationshipLoaded(boolean loaded) {
        relationshipLoaded = loaded;
    }
}
