package callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Hands a request's result to a handler. kind numbers the call site. */
public final class SuccessConsumer implements Consumer<Object> {
    public final Function1<Object, ?> handler;

    @SuppressWarnings("unchecked")
    public SuccessConsumer(int kind, Function1<?, ?> handler) {
        this.handler = (Function1<Object, ?>) handler;
    }

    @Override
    public void accept(Object result) {
        handler.invoke(result);
    }
}
