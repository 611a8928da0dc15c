// Stand-in for FastAdapter's adapter extension (IAdapterExtension): hooks that see filtering and new item sets.
package com.mikepenz.fastadapter;

import java.util.List;

public interface IAdapterExtension {
    /** Called before the items are filtered. */
    void f();

    /** Called with the new items before they replace the old ones. */
    void a(List<?> items);
}
