/*
 * Event that stores the given item but, when b runs, calls j on the listener cast to b_2 with no
 * arguments.
 */
package app.player;

import app.player.b_2;

public final class MediaItemCall implements androidx.media3.common.util.ListenerSet.Event {
    public final Object mediaItem;
    public MediaItemCall (b_2.a_2 eventTime, Object item, long time) {
        this.mediaItem = item;
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).j();
    }
}
