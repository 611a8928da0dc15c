/*
 * Holds only the callback type that maps a Dimension to one that fits some bounds.
 */
package shape;

/**
 * Fitting sizes to bounds.
 */
public final class Sizing {
    /** Turns a size into one that fits the listener's bounds. */
    public interface SizingListener {
        Dimension fitTo(Dimension d);
    }
}
