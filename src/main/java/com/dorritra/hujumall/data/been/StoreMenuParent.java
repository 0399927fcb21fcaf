/*
 * Wraps a StoreCategory as an expandable top-level row for the BaseRecyclerViewAdapterHelper
 * adapter, holding StoreMenuChild rows as its sub-items.
 */
package com.dorritra.hujumall.data.been;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StoreMenuParent extends AbstractExpandableItem<StoreMenuChild> implements MultiItemEntity {

    public StoreMenuParent(StoreCategory firstCategory) {
        mStoreCategory = firstCategory;
    }

    /**
     * Level 0 and item type 0 mark this as the top row, while StoreMenuChild reports type 1; the
     * adapter uses these values to pick layouts and handle expansion.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public StoreCategory getStoreCategory() {
        return mStoreCategory;
    }

    public void setStoreCategory(StoreCategory storeCategory) {
        mStoreCategory = storeCategory;
    }

    public StoreCategory mStoreCategory;

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
