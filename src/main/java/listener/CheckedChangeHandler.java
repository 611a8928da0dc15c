/*
 * Toggle callback whose boolean return says whether the change was consumed.
 */
package listener;

/**
 * Told when an item's toggle changes; returns whether it handled the change.
 */
public interface CheckedChangeHandler {
    boolean onCheckedChanged(boolean checked);
}
