// Stand-in for FastAdapter's adapter extension (IAdapterExtension): hooks that see filtering and new item sets.
package wa;

import java.util.List;

public interface d_2 {
    /** Called before the items are filtered. */
    void f();

    /** Called with the new items before they replace the old ones. */
    void a(List<?> items);
}
