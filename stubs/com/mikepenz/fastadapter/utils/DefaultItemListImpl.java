// Stand-in for FastAdapter's DefaultItemListImpl: the item list over a java.util.List.
package com.mikepenz.fastadapter.utils;

import java.util.List;
import com.mikepenz.fastadapter.adapters.IdentityItemFactory;
import com.mikepenz.fastadapter.listeners.OnClickListener;

public class DefaultItemListImpl<Item> extends DefaultItemList<Item> {
    /**
     * c starts null and must be assigned before use, whereas FastAdapter's list defaults to an
     * empty ArrayList.
     */
    public List<Item> c;

    @Override
    public void a(int position, Item item, int preItemCount) {
        c.add(position - preItemCount, item);
        changed();
    }

    @Override
    public void b(int position, int preItemCount, List<? extends Item> items) {
        c.addAll(position - preItemCount, items);
        changed();
    }

    @Override
    public void d(int position, int preItemCount) {
        c.remove(position - preItemCount);
        changed();
    }

    @Override
    public void e(int preItemCount, List<? extends Item> items) {
        c.addAll(items);
        changed();
    }

    @Override
    public void f(List<? extends Item> items, int preItemCount) {
        if (items != c) {
            c.clear();
            c.addAll(items);
        }
        changed();
    }

    @Override
    public List<Item> g() {
        return c;
    }

    @Override
    public Item get(int position) {
        return c.get(position);
    }

    @Override
    public void i(int position, int itemCount, int preItemCount) {
        int from = position - preItemCount;
        c.subList(from, Math.min(from + itemCount, c.size())).clear();
        changed();
    }

    @Override
    public int size() {
        return c.size();
    }
}
