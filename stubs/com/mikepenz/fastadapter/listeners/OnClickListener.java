// Stand-in for FastAdapter's click listener: told the adapter, the item and the global position of a click.
package com.mikepenz.fastadapter.listeners;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.IdentityItemFactory;
import com.mikepenz.fastadapter.utils.DefaultItemList;
import com.mikepenz.fastadapter.utils.DefaultItemListImpl;

/**
 * Unlike FastAdapter's listener, this gets no clicked View.
 */
public interface OnClickListener<Item> {
    /** Returns whether the click was consumed. */
    boolean a(IAdapter<Item> adapter, Item item, int position);
}
