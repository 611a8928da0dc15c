package app.player;

import app.player.b_2;

/**
 * Event that keeps a kind code and two objects. When b runs, it casts the listener to b_2 and
 * calls one or two methods chosen by the kind.
 */
public final class MultiActionCall implements androidx.media3.common.util.ListenerSet.Event {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionCall(b_2.a_2 eventTime, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void b(Object listener) {
        // 0 calls c0, 1 calls Z, and any other value calls x and then f0 on the same listener.
        // first and second are not passed to any of these calls.
        switch (kind) {
            case 0:
                ((b_2) listener).c0();
                return;
            case 1:
                ((b_2) listener).Z();
                return;
            default:
                {
                    b_2 analyticsListener = (b_2) listener;
                    analyticsListener.x();
                    analyticsListener.f0();
                    return;
                }
        }
    }
}
