/*
 * Passes kind and handler straight to ConsumerAdapter. The cast changes only the handler's input
 * type and is not checked at run time.
 */
package callbacks;

import kotlin.jvm.functions.Function1;

import util.ConsumerAdapter;

/** Hands a request's result to a handler: the same consumer as ConsumerAdapter. */
public final class SuccessConsumer extends ConsumerAdapter {
    @SuppressWarnings("unchecked")
    public SuccessConsumer(int kind, Function1<?, ?> handler) {
        super(kind, (Function1<Object, ?>) handler);
    }
}
