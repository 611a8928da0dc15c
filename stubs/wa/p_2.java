// Stand-in for FastAdapter's sub item (ISubItem): an item that may sit under a parent.
package wa;

public interface p_2 {
    g_2 getParent();
}
