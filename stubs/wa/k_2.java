// Stand-in for FastAdapter's item (IItem): one entry of an adapter, known by its identifier.
package wa;

import androidx.recyclerview.widget.RecyclerView;

public interface k_2<VH extends RecyclerView.c0_2> {
    /** The identifier, -1 while none is set. */
    long a();

    void a(long identifier);
}
