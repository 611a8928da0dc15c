package event;

/**
 * Marks the classes that listen for the app's events.
 */
public interface Listener {
}
