/*
 * Event that keeps none of its arguments. When b runs, it casts the listener to b_2 and calls G0
 * and then i0 on it, in that order.
 */
package app.player;

import app.player.b_2;

public final class PrepareAndReleaseCall implements androidx.media3.common.util.ListenerSet.Event {
    public PrepareAndReleaseCall (b_2.a_2 eventTime, String name, long first, long second) {}

    @Override
    public final void b(Object listener) {
        b_2 analyticsListener = (b_2) listener;
        analyticsListener.G0();
        analyticsListener.i0();
    }
}
