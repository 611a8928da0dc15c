// Stand-in for FastAdapter's item adapter contract (IItemAdapter): an adapter whose items can be added and removed.
package com.mikepenz.fastadapter;

import java.util.List;

public interface IItemAdapter<Model, Item> extends IAdapter<Item> {
    /** Adds the items at the given global position. */
    IItemAdapter<Model, Item> b(int position, List<? extends Item> items);

    /** Removes itemCount items from the given global position. */
    IItemAdapter<Model, Item> d(int position, int itemCount);
}
