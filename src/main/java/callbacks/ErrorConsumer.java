/*
 * Passes kind and handler straight to FunctionAdapter. The double cast only widens the handler's
 * input type and is not checked at run time.
 */
package callbacks;

import kotlin.jvm.functions.Function1;

import util.FunctionAdapter;

/** Hands a request's error to a handler: the same consumer as FunctionAdapter. */
public final class ErrorConsumer extends FunctionAdapter {
    @SuppressWarnings("unchecked")
    public ErrorConsumer(int kind, Function1<Throwable, ?> handler) {
        super(kind, (Function1<Object, ?>) (Function1<?, ?>) handler);
    }
}
