// Stand-in for FastAdapter's expandable item (IExpandable): a parent item that is itself a sub item.
package wa;

public interface g_2 extends p_2 {
}
