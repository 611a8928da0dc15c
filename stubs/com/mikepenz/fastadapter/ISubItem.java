// Stand-in for FastAdapter's sub item (ISubItem): an item that may sit under a parent.
package com.mikepenz.fastadapter;

public interface ISubItem {
    IExpandable getParent();
}
