/*
 * Callback handed a deleted status as a plain Object.
 */
package functions;

/**
 * Receives a deleted status.
 */
public interface Consumer {
    void onStatusDeleted(Object status);
}
