/*
 * An IllegalStateException whose only constructor takes a message and a cause.
 */
package app.errors;

public final class StateException extends IllegalStateException {
    public StateException(String message, Throwable cause) {
        super(message, cause);
    }
}
