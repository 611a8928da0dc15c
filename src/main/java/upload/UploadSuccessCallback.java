/*
 * Adapts a Kotlin success callback to an upload's Observable and turns the server's JSON
 * attachment into the final event.
 */
package upload;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The server's answer to an upload: the media id goes to the emitter, which then completes.
 */
public final class UploadSuccessCallback implements Function1<Object, Unit> {
    private final ObservableEmitter<UploadEvent> emitter;

    public UploadSuccessCallback(ObservableEmitter<UploadEvent> emitter) {
        this.emitter = emitter;
    }

    @Override
    public Unit invoke(Object attachment) {
        // The argument must be a JsonObject with an "id" member, or this throws. The finished
        // event goes out before onComplete, because an emitter ignores onNext after completing.
        emitter.onNext(UploadEvent.finished(((JsonObject) attachment).get("id").getAsString()));
        emitter.onComplete();
        return Unit.INSTANCE;
    }
}
