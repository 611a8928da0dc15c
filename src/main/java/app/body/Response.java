/*
 * Pairs a status code and message with a body of any type, so the same class carries raw bytes
 * from the chain and decoded values from ApiClient.
 */
package app.body;

/**
 * An HTTP response: status and body. The chain gives the body as bytes; the API client gives it
 * decoded, or null when the status is not a success or nothing could be decoded.
 */
public final class Response<T> {
    public final int code;
    public final String message;
    private final T body;

    public Response(int code, String message, T body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccessful() {
        // Only 200 to 299 count as success, so a 302 or 304 does not.
        return code >= 200 && code < 300;
    }

    public T body() {
        return body;
    }
}
