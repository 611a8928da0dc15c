// Stand-in for FastAdapter's adapter contract (IAdapter): a run of items inside the host adapter.
package com.mikepenz.fastadapter;

public interface IAdapter<Item> {
    /** Attaches the host adapter. */
    void e(FastAdapter<Item> fastAdapter);

    /** The item at the given position of this adapter. */
    Item f(int position);

    /** The number of items this adapter shows. */
    int g();
}
