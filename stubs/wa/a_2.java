// Stand-in for FastAdapter's AbstractAdapter: holds the host adapter and the adapter's order in it.
package wa;

public abstract class a_2<Item> implements c_2<Item> {
    /** The host adapter, or null while detached. */
    public b_2<Item> a_5;

    /** The order of this adapter in the host, -1 while detached. */
    public int b = -1;
}
