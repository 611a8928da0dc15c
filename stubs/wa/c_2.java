// Stand-in for FastAdapter's adapter contract (IAdapter): a run of items inside the host adapter.
package wa;

public interface c_2<Item> {
    /** Attaches the host adapter. */
    void e(b_2<Item> fastAdapter);

    /** The item at the given position of this adapter. */
    Item f(int position);

    /** The number of items this adapter shows. */
    int g();
}
