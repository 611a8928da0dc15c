// Stand-in for FastAdapter's item adapter contract (IItemAdapter): an adapter whose items can be added and removed.
package wa;

import java.util.List;

public interface l_2<Model, Item> extends c_2<Item> {
    /** Adds the items at the given global position. */
    l_2<Model, Item> b(int position, List<? extends Item> items);

    /** Removes itemCount items from the given global position. */
    l_2<Model, Item> d(int position, int itemCount);
}
