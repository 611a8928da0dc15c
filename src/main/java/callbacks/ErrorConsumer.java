package callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Hands a request's error to a handler. kind numbers the call site. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final Function1<Throwable, ?> handler;

    public ErrorConsumer(int kind, Function1<Throwable, ?> handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Throwable error) {
        handler.invoke(error);
    }
}
