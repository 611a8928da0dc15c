/*
 * A single-method callback whose result arrives untyped as Object.
 */
package callback;

/**
 * Takes the result of a request.
 */
public interface Consumer {
    void onResult(Object result);
}
