// Stand-in for RxAndroid's AndroidSchedulers: a scheduler that runs work on the main looper.
package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        // Builds a new scheduler on every call, unlike RxAndroid, which returns one shared
        // main-thread scheduler.
        return Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));
    }
}
