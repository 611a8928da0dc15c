// Stand-in for AndroidX's LiveData: a value set on the main thread and handed to every observer.
package androidx.lifecycle;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();
    private T value;
    private boolean set;

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        this.value = value;
        set = true;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    /** Adds the observer, which gets the current value at once when there is one. */
    public void observeForever(Observer<? super T> observer) {
        // No main-thread check here, and a repeat observer is added twice; AndroidX checks and
        // ignores repeats.
        observers.add(observer);
        if (set) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }
}
