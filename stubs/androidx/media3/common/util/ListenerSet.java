// Stand-in for the player library's ListenerSet: hands each event to every listener in turn.
package androidx.media3.common.util;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {
    /** An event that calls the listener's method for it. */
    public interface Event {
        /** invoke: calls the listener's method for this event. */
        void b(Object listener);
    }

    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void sendEvent(Event event) {
        for (T listener : listeners) {
            event.b(listener);
        }
    }
}
