/*
 * Turns ProgressRequestBody's per-chunk percentages into progress events and skips repeats, since
 * many chunks can give the same percentage.
 */
package upload;

import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.jvm.internal.Ref;
import network.ProgressRequestBody;

/**
 * The upload's progress callback: the upload's emitter gets each new percentage once.
 */
public final class UploadProgressCallback implements ProgressRequestBody.UploadCallback {
    /**
     * Shared with whoever creates the callback. A Kotlin LongRef starts at 0 unless it is set, so
     * in that case an initial 0 percent is never emitted.
     */
    private final Ref.LongRef lastPercentage;
    private final ObservableEmitter<UploadEvent> emitter;

    /** Kind 9 is the only one. */
    public UploadProgressCallback(Ref.LongRef lastPercentage, int kind, ObservableEmitter<UploadEvent> emitter) {
        this.lastPercentage = lastPercentage;
        this.emitter = emitter;
    }

    @Override
    public void onProgressUpdate(int percentage) {
        if (percentage != lastPercentage.element) {
            lastPercentage.element = percentage;
            emitter.onNext(UploadEvent.progress(percentage));
        }
    }
}
