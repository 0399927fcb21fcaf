/*
 * Wraps either an activity or a product as one row of a multi-type list; the adapter library reads
 * getItemType through MultiItemEntity to pick the row's layout. Both beans are plain references
 * that callers read back after choosing a row by type.
 */
package com.dorritra.hujumall.data.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ActivityMultipleItem implements MultiItemEntity, Serializable{

    /**
     * These are the values callers put into itemType; the field accepts any int, and the no-arg
     * constructor leaves it at 0, which matches neither.
     */
    public static final int ACTIVITY = 1;
    public static final int PRODUCT = 2;

    private int itemType;
    /**
     * Defaults to false; only the setter changes it.
     */
    private boolean isFirst;

    private ActivityBean mActivityBean;
    private CommoditySku mCommoditySku;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ActivityMultipleItem() {

    }

    /**
     * Stores both references as given; nothing checks that the bean matching itemType is non-null.
     */
    public ActivityMultipleItem( int itemType, ActivityBean activityBean, CommoditySku commoditySku) {
        this.itemType = itemType;
        this.mActivityBean = activityBean;
        this.mCommoditySku = commoditySku;
    }

    public ActivityBean getActivityBean() {
        return mActivityBean;
    }

    public void setActivityBean(ActivityBean activityBean) {
        mActivityBean = activityBean;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

    public CommoditySku getCommoditySku() {
        return mCommoditySku;
    }

    public void setCommoditySku(CommoditySku commoditySku) {
        mCommoditySku = commoditySku;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
