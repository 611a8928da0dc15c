/*
 * Callback receiving a toggled item's list position and its new value.
 */
package listener;

/**
 * Told the new value of the item toggled at a position.
 */
public interface ItemToggleListener {
    void onToggle(int position, boolean value);
}
