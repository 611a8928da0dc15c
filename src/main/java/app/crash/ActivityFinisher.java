/*
 * Zero-argument callback that finishes the held activity and returns Unit; CrashHandler runs it
 * just before killing the process.
 */
package app.crash;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFinisher extends Lambda implements Function0 {
    public final Activity activity;

    public ActivityFinisher(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
