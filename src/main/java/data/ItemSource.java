/*
 * Index-based access to Item objects, independent of how they are stored.
 */
package data;

import model.Item;

/**
 * Gives the item at an index.
 */
public interface ItemSource {
    Item getItem(int index);
}
