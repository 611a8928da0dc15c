package app.player;

import java.io.IOException;

import app.player.b_2;

/**
 * Only errorSource is kept, and it is passed to e0.
 */
public final class LoadErrorCall implements androidx.media3.common.util.ListenerSet.Event {
    public final z1.r_2 errorSource;
    public LoadErrorCall(
            b_2.a_2 eventTime,
            z1.o_2 loadEventInfo,
            z1.r_2 errorSource,
            IOException error,
            boolean flag
    ) {
        this.errorSource = errorSource;
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).e0(errorSource);
    }
}
