package a5;

/**
 * Told when an item's toggle changes; returns whether it handled the change.
 */
public interface c_2 {
    boolean g(boolean checked);
}
