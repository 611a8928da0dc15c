/*
 * Event that keeps a kind code. When b runs, it casts the listener to b_2 and calls one or two
 * methods chosen by the kind.
 */
package app.player;

import app.player.b_2;

public final class VolumeCall implements androidx.media3.common.util.ListenerSet.Event {
    public final int kind;
    public VolumeCall(int kind, b_2.a_2 eventTime, boolean flag) {
        this.kind = kind;
    }

    @Override
    public final void b(Object listener) {
        // Kind 0 calls f and then a0 on the same listener; any other value calls W alone.
        switch (kind) {
            case 0:
                {
                    b_2 analyticsListener = (b_2) listener;
                    analyticsListener.f();
                    analyticsListener.a0();
                    return;
                }
            default:
                ((b_2) listener).W();
                return;
        }
    }
}
