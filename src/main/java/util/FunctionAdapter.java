/*
 * Lets a Kotlin function serve as an RxJava error callback by passing each Throwable to it.
 */
package util;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * An RxJava error Consumer over a Kotlin function; kind names the call site (11: an upload's error) and is not kept.
 */
public class FunctionAdapter implements Consumer<Throwable> {
    private final Function1<Object, ?> function;

    public FunctionAdapter(int kind, Function1<Object, ?> function) {
        this.function = function;
    }

    @Override
    public void accept(Throwable error) {
        // The function's return value is dropped, and anything it throws propagates out of accept.
        function.invoke(error);
    }
}
