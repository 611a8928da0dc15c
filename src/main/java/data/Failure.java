/*
 * Failed result: data is always null, and error holds the cause.
 */
package data;

/** The request failed with error. */
public final class Failure<T> extends Resource<T> {
    public final Throwable error;

    public Failure(Throwable error) {
        super(null);
        this.error = error;
    }
}
