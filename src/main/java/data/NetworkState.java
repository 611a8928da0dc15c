/*
 * Immutable pair of a data.Status and a message string, both fixed at construction.
 */
package data;

/** The state of a paged list's loading, with the error's message when it failed. */
public final class NetworkState {
    public final Status status;
    public final String message;

    public NetworkState(Status status, String message) {
        this.status = status;
        this.message = message;
    }
}
