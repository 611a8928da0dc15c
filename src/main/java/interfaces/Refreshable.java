/*
 * Implemented by screens; refresh takes no arguments and returns nothing.
 */
package interfaces;

/** A screen that can reload its content. */
public interface Refreshable {
    void refresh();
}
