package app.player;

import app.player.b_2;

public final class PauseCall implements p1.o_2.a_2 {
    /**
     * Constructor arguments are not kept.
     */
    public PauseCall(b_2.a_2 eventTime, boolean flag) {
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).b0();
    }
}
