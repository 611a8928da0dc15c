/*
 * Lets a Kotlin one-argument function be passed where RxJava expects a Consumer.
 */
package util;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * An RxJava Consumer over a Kotlin function; kind names the call site (14: an upload's success) and is not kept.
 */
public class ConsumerAdapter implements Consumer<Object> {
    private final Function1<Object, ?> function;

    public ConsumerAdapter(int kind, Function1<Object, ?> function) {
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        // The function's return value is dropped, and anything it throws propagates out of accept.
        function.invoke(value);
    }
}
