/*
 * In-progress result; the data passed in may be null.
 */
package data;

/** A request is under way; data is what was known before it, if anything. */
public class Loading<T> extends Resource<T> {
    public Loading(T data) {
        super(data);
    }
}
