package app.player;

import app.player.b_2;

public final class SeekCall implements p1.o_2.a_2 {
    /**
     * Constructor arguments are not kept.
     */
    public SeekCall(int position, long seekPosition, b_2.a_2 eventTime) {
    }

    @Override
    public final void b(Object listener) {
        ((b_2) listener).r0();
    }
}
