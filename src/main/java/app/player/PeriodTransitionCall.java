package app.player;

import app.player.b_2;

public final class PeriodTransitionCall implements androidx.media3.common.util.ListenerSet.Event {
    /**
     * Constructor arguments are not kept.
     */
    public PeriodTransitionCall(b_2.a_2 eventTime, z1.o_2 loadEventInfo, z1.r_2 loadData) {
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).P();
    }
}
