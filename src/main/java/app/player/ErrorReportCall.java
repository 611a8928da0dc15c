/*
 * Event that stores nothing from either constructor. When b runs, it casts the listener to b_2 and
 * calls D0. accept only casts its argument to Throwable, which throws for any other type.
 */
package app.player;

import app.player.b_2;

public final class ErrorReportCall implements androidx.media3.common.util.ListenerSet.Event, io.reactivex.rxjava3.functions.Consumer {
    public Object payload;

    public ErrorReportCall (b_2.a_2 eventTime, boolean flag) {}

    @Override
    public final void b(Object listener) {
        ((b_2) listener).D0();
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
    }

    public ErrorReportCall (boolean flag, String text) {}
}
