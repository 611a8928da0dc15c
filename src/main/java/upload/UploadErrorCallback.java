/*
 * Adapts a Kotlin error callback to an upload's Observable by passing the error to its emitter.
 */
package upload;

import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A failed upload: the error goes to the emitter.
 */
public final class UploadErrorCallback implements Function1<Object, Unit> {
    private final ObservableEmitter<UploadEvent> emitter;

    public UploadErrorCallback(ObservableEmitter<UploadEvent> emitter) {
        this.emitter = emitter;
    }

    @Override
    public Unit invoke(Object error) {
        // tryOnError drops the error when the subscriber is already gone, without sending it to
        // RxJava's global handler. An argument that is not a Throwable throws ClassCastException.
        emitter.tryOnError((Throwable) error);
        return Unit.INSTANCE;
    }
}
