/*
 * Base of Loading, Success and Failure; the data is fixed at construction and may be null.
 */
package data;

/**
 * The state of a piece of data being loaded or sent: Loading, Success or Failure.
 */
public abstract class Resource<T> {
    private final T data;

    protected Resource(T data) {
        this.data = data;
    }

    public final T getData() {
        return data;
    }
}
