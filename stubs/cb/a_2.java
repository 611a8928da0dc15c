// Stand-in for FastAdapter's click listener: told the adapter, the item and the global position of a click.
package cb;

public interface a_2<Item> {
    /** Returns whether the click was consumed. */
    boolean a(wa.c_2<Item> adapter, Item item, int position);
}
