// Stand-in for a compiler-made callback class the app's build put in AndroidX's fragment package: here the upload's progress callback.
package androidx.fragment.app;

import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.jvm.internal.Ref;
import network.ProgressRequestBody;
import upload.UploadEvent;

public final class f_2 implements ProgressRequestBody.UploadCallback {
    private final Ref.LongRef lastPercentage;
    private final int kind;
    private final Object target;

    public f_2(Ref.LongRef lastPercentage, int kind, Object target) {
        this.lastPercentage = lastPercentage;
        this.kind = kind;
        this.target = target;
    }

    /** Kind 9: the upload's emitter gets each new percentage once. */
    @Override
    public void onProgressUpdate(int percentage) {
        switch (kind) {
            case 9:
                if (percentage != lastPercentage.element) {
                    lastPercentage.element = percentage;
                    ((ObservableEmitter<UploadEvent>) target).onNext(UploadEvent.progress(percentage));
                }
                return;
            default:
                throw new IllegalStateException("No callback of kind " + kind);
        }
    }
}
