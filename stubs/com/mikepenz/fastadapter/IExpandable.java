// Stand-in for FastAdapter's expandable item (IExpandable): a parent item that is itself a sub item.
package com.mikepenz.fastadapter;

public interface IExpandable extends ISubItem {
}
