// Stand-in for a compiler-made callback class the app's build put in AndroidX's fragment package: here the upload's progress callback.
package androidx.fragment.app;

import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.jvm.internal.Ref;
import network.ProgressRequestBody;
import upload.UploadEvent;

public final class f_2 implements ProgressRequestBody.UploadCallback {
    private final Ref.LongRef lastPercentage;
    private final ObservableEmitter<UploadEvent> emitter;

    /** Kind 9, the only one: the upload's emitter gets each new percentage once. */
    public f_2(Ref.LongRef lastPercentage, int kind, ObservableEmitter<UploadEvent> emitter) {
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
