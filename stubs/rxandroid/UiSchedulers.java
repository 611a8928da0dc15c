// Stand-in for RxAndroid's AndroidSchedulers: a scheduler that runs work on the main looper.
package rxandroid;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static Scheduler main() {
        return Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));
    }
}
