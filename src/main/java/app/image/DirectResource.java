/*
 * Wraps an already built object as a Glide resource with no pooling. The constructor rejects null,
 * get returns the same object every time, and recycle leaves it untouched.
 */
package app.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource that simply holds the given object; recycling does nothing.
 */
public class DirectResource<T> implements Resource<T> {

    public final T value;

    public DirectResource(T t) {
        if (t == null) {
            throw new NullPointerException("Argument must not be null");
        }
        value = t;
    }

    @Override
    public final int getSize() {
        // Reports a fixed size of 1, whatever the held object is.
        return 1;
    }

    @NonNull
    @Override
    public final Class<T> getResourceClass() {
        // This is the runtime class of the held object, so a subclass instance reports the
        // subclass.
        return (Class<T>) value.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @Override
    public final void recycle() {

    }
}
