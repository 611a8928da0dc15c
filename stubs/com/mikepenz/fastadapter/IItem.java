// Stand-in for FastAdapter's item (IItem): one entry of an adapter, known by its identifier.
package com.mikepenz.fastadapter;

import androidx.recyclerview.widget.RecyclerView;

public interface IItem<VH extends RecyclerView.ViewHolder> {
    /** The identifier, -1 while none is set. */
    long a();

    void a(long identifier);
}
