/*
 * Event that ignores its position arguments and event time and, when b runs, calls r0 on the
 * listener cast to b_2.
 */
package app.player;

import app.player.b_2;

public final class SeekCall implements androidx.media3.common.util.ListenerSet.Event {
    public SeekCall(int position, long seekPosition, b_2.a_2 eventTime) {
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).r0();
    }
}
