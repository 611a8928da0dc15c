package app.player;

/**
 * Hears the sessions that PlaybackTracker creates, activates and finishes.
 */
public interface PlaybackSessionListener {
}
