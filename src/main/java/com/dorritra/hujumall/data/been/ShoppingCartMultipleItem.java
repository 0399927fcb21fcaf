/*
 * Wraps one row of a multi-type list, carrying a store, an activity, a SKU and a product number.
 * getItemType returns the type code through which the MultiItemEntity contract picks how the row
 * is shown. The constructors only copy their arguments into fields.
 */
package com.dorritra.hujumall.data.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ShoppingCartMultipleItem implements MultiItemEntity, Serializable {
    /**
     * The no-argument constructor leaves itemType at 0, which matches none of these constants
     * until setItemType is called.
     */
    public static final int STORE = 1;
    public static final int ACTIVITY = 2;
    public static final int PRODUCT = 3;
    public static final int GIFT = 5;
    private int itemType;

    private StoreBean mStoreBean;
    private ActivityBean mActivityBean;
    private CommoditySku mCommoditySku;
    private int productNumber;

    public ShoppingCartMultipleItem() {

    }

    /**
     * This constructor leaves mCommoditySku null, and neither constructor sets productNumber, so
     * it stays 0 until setProductNumber runs.
     */
    public ShoppingCartMultipleItem(int itemType, StoreBean storeBean, ActivityBean activityBean) {
        this.itemType = itemType;
        this.mStoreBean = storeBean;
        this.mActivityBean = activityBean;
    }

    public ShoppingCartMultipleItem(int itemType, StoreBean storeBean, ActivityBean activityBean, CommoditySku sku) {
        this.itemType = itemType;
        this.mStoreBean = storeBean;
        this.mActivityBean = activityBean;
        this.mCommoditySku = sku;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public StoreBean getStoreBean() {
        return mStoreBean;
    }

    public void setStoreBean(StoreBean storeBean) {
        this.mStoreBean = storeBean;
    }

    public ActivityBean getActivityBean() {
        return mActivityBean;
    }

    public void setActivityBean(ActivityBean activityBean) {
        this.mActivityBean = activityBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public CommoditySku getCommoditySku() {
        return mCommoditySku;
    }

    public void setCommoditySku(CommoditySku commoditySku) {
        this.mCommoditySku = commoditySku;
    }
}
