/*
 * Request only carries its nested Callback, and onError receives the failure as an Exception.
 */
package app.settings;

/**
 * A settings request, whose callback hears of its failure.
 */
public final class Request {
    public interface Callback {
        void onError(Exception error);
    }
}
