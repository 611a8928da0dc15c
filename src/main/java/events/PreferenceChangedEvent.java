/*
 * Immutable event carrying only the key of the changed preference.
 */
package events;

/**
 * A preference the user changed, by its key.
 */
public final class PreferenceChangedEvent {
    public final String preferenceKey;

    public PreferenceChangedEvent(String preferenceKey) {
        this.preferenceKey = preferenceKey;
    }
}
