// Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem (not served by any
// registry): the base of a top row of an expandable list, holding rows of type T. The tree only
// overrides its level.
package com.chad.library.adapter.base.entity;

public abstract class AbstractExpandableItem<T> {
    /** Depth of the row in the expandable list, 0 for the top level. */
    public abstract int getLevel();
}
