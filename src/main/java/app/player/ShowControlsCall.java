/*
 * Event that ignores its value, event time and flag and, when b runs, calls K0 on the listener
 * cast to b_2.
 */
package app.player;

import app.player.b_2;

public final class ShowControlsCall implements androidx.media3.common.util.ListenerSet.Event {
    public ShowControlsCall(int value, b_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).K0();
    }
}
