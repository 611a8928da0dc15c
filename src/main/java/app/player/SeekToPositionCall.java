/*
 * Event that keeps an event time, an index and a millisecond position, and passes all three to H0
 * on the listener when b runs.
 */
package app.player;

import app.player.b_2;

public final class SeekToPositionCall implements androidx.media3.common.util.ListenerSet.Event {
    public final b_2.a_2 callback;
    public final int index;
    public final long positionMs;

    /**
     * positionUs is not stored, so listeners see only the millisecond position.
     */
    public SeekToPositionCall(b_2.a_2 callback, int index, long positionMs, long positionUs) {
        this.callback = callback;
        this.index = index;
        this.positionMs = positionMs;
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).H0(callback, index, positionMs);
    }
}
