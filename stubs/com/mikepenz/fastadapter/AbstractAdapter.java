// Stand-in for FastAdapter's AbstractAdapter: holds the host adapter and the adapter's order in it.
package com.mikepenz.fastadapter;

public abstract class AbstractAdapter<Item> implements IAdapter<Item> {
    /** The host adapter, or null while detached. */
    public FastAdapter<Item> fastAdapter;

    /** The order of this adapter in the host, -1 while detached. */
    public int b = -1;
}
