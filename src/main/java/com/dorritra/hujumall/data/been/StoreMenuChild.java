/*
 * Wraps one StoreCategoryChild as a list row of item type 1 for the BaseRecyclerViewAdapterHelper
 * multi-type adapter, next to StoreMenuParent rows of type 0.
 */
package com.dorritra.hujumall.data.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StoreMenuChild implements MultiItemEntity {

    public StoreMenuChild(StoreCategory.StoreCategoryChild secondCategory) {
        mSecondCategory = secondCategory;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public StoreCategory.StoreCategoryChild getSecondCategory() {
        return mSecondCategory;
    }

    public void setSecondCategory(StoreCategory.StoreCategoryChild secondCategory) {
        mSecondCategory = secondCategory;
    }

    public StoreCategory.StoreCategoryChild mSecondCategory;


    /**
     * Separate from mSecondCategory's own selected flag; setting one leaves the other unchanged.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
