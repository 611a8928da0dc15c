/*
 * Event that ignores its two int arguments and, when b runs, calls Q on the listener cast to b_2.
 */
package app.player;

import app.player.b_2;

public final class QueueCall implements androidx.media3.common.util.ListenerSet.Event {
    public QueueCall(b_2.a_2 eventTime, int first, int second) {
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).Q();
    }
}
