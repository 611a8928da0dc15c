// Stand-in for AndroidX's MutableLiveData, under its short name.
package androidx.lifecycle;

public class u_2<T> extends LiveData<T> {
    /** getValue(). */
    public T d() {
        return getValue();
    }

    /** setValue(value). */
    public void k(T value) {
        setValue(value);
    }
}
