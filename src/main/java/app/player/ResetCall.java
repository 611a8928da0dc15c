/*
 * Event that ignores its value and two longs and, when b runs, calls C0 on the listener cast to
 * b_2.
 */
package app.player;

import app.player.b_2;

public final class ResetCall implements androidx.media3.common.util.ListenerSet.Event {
    public ResetCall(b_2.a_2 eventTime, int value, long first, long second) {
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).C0();
    }
}
