// Stand-in for FastAdapter's DefaultItemList: an item list that tells its host adapter of changes while active.
package com.mikepenz.fastadapter.utils;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemList;
import com.mikepenz.fastadapter.adapters.IdentityItemFactory;
import com.mikepenz.fastadapter.listeners.OnClickListener;

public abstract class DefaultItemList<Item> implements IItemList<Item> {
    public FastAdapter<Item> a;

    private boolean active = true;

    @Override
    public void c(boolean active) {
        this.active = active;
    }

    /**
     * Every change makes this same call with no position or count, where FastAdapter notifies only
     * the changed range.
     */
    protected final void changed() {
        if (active && a != null) {
            a.I();
        }
    }
}
