/*
 * Event that ignores its arguments and, when b runs, calls b0 on the listener cast to b_2.
 */
package app.player;

import app.player.b_2;

public final class PauseCall implements androidx.media3.common.util.ListenerSet.Event {
    public PauseCall(b_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).b0();
    }
}
