/*
 * Completed result; the delivered data is read through the inherited getter.
 */
package data;

/** The request succeeded with data. */
public final class Success<T> extends Resource<T> {
    public Success(T data) {
        super(data);
    }
}
