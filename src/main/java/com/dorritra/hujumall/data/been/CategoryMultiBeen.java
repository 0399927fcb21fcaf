/*
 * Wraps a store category or one of its children as a list row. It returns the row type through
 * getItemType so that a multi-item adapter from this library can pick the PARENT or CHILD layout.
 */
package com.dorritra.hujumall.data.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CategoryMultiBeen implements MultiItemEntity {

    private int itemType;
    public static final int PARENT = 1;
    public static final int CHILD = 2;

    private StoreCategory mStoreCategory;

    private StoreCategory.StoreCategoryChild mStoreCategoryChild;


    /**
     * Leaves itemType at 0, which matches neither PARENT nor CHILD, until setItemType is called.
     */
    public CategoryMultiBeen() {
    }

    /**
     * Nothing checks that itemType fits the references given, and either reference may be null.
     */
    public CategoryMultiBeen(int itemType, StoreCategory storeCategory, StoreCategory.StoreCategoryChild storeCategoryChild) {
        this.itemType = itemType;
        this.mStoreCategory = storeCategory;
        this.mStoreCategoryChild = storeCategoryChild;
    }

    public StoreCategory getStoreCategory() {
        return mStoreCategory;
    }

    public void setStoreCategory(StoreCategory storeCategory) {
        mStoreCategory = storeCategory;
    }

    public StoreCategory.StoreCategoryChild getStoreCategoryChild() {
        return mStoreCategoryChild;
    }

    public void setStoreCategoryChild(StoreCategory.StoreCategoryChild storeCategoryChild) {
        mStoreCategoryChild = storeCategoryChild;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
