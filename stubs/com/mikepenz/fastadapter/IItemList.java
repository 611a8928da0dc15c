// Stand-in for FastAdapter's item list (IItemList): the items of one adapter; positions are global, less the pre-item count.
package com.mikepenz.fastadapter;

import java.util.List;

public interface IItemList<Item> {
    void a(int position, Item item, int preItemCount);

    void b(int position, int preItemCount, List<? extends Item> items);

    /** Whether changes are announced to the host. */
    void c(boolean active);

    void d(int position, int preItemCount);

    /** Appends the items. */
    void e(int preItemCount, List<? extends Item> items);

    /** Replaces all items. */
    void f(List<? extends Item> items, int preItemCount);

    List<Item> g();

    Item get(int position);

    void i(int position, int itemCount, int preItemCount);

    int size();
}
