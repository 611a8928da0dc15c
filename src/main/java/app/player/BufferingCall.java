/*
 * Event that keeps only a kind code and, when b runs, casts the listener to b_2 and calls one
 * method chosen by it.
 */
package app.player;

import app.player.b_2;

public final class BufferingCall implements androidx.media3.common.util.ListenerSet.Event {
    public final int kind;
    public BufferingCall (b_2.a_2 eventTime, int kind) {
        this.kind = kind;
    }

    @Override
    public final void b(Object listener) {
        // Kind 0 calls y0; every other value calls d0.
        switch (kind) {
            case 0:
                ((b_2) listener).y0();
                return;
            default:
                ((b_2) listener).d0();
                return;
        }
    }
}
