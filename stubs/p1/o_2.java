// Stand-in for the player library's ListenerSet: hands each event to every listener in turn.
package p1;

import java.util.concurrent.CopyOnWriteArraySet;

public final class o_2<T> {
    /** An event that calls the listener's method for it. */
    public interface a_2 {
        void b(Object listener);
    }

    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void sendEvent(a_2 event) {
        for (T listener : listeners) {
            event.b(listener);
        }
    }
}
