package upload;

import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A failed upload: the error goes to the emitter.
 */
public final class UploadErrorCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    private final ObservableEmitter<UploadEvent> emitter;

    public UploadErrorCallback(ObservableEmitter<UploadEvent> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Unit invoke(Object error) {
        emitter.tryOnError((Throwable) error);
        return Unit.INSTANCE;
    }
}
