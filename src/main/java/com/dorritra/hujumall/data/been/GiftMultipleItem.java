/*
 * One row of a multi-type list: it implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, whose adapter reads getItemType to choose the row layout.
 * A row can hold a product SKU, an activity bean, or both, along with a parent SKU, a title
 * string, a first-row flag and a double amount, and all of these can be changed after
 * construction.
 */
package com.dorritra.hujumall.data.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GiftMultipleItem implements MultiItemEntity {
    /**
     * The three type codes are 1, 2 and 3, and the adapter maps the value returned by getItemType
     * to a layout.
     */
    public static final int GIFT = 1;
    public static final int ACTIVITY = 2;
    public static final int SUPACTIVITY = 3;//活动
    private int itemType;
    private CommoditySku mProductBean;
    private ActivityBean mActivityBean;
    private boolean first;
    private double descending;
    private CommoditySku parentSku;
    private String prom_ori_title;

    /**
     * Leaves itemType at 0, which matches none of the three constants, so setItemType must be
     * called before the row is shown.
     */
    public GiftMultipleItem() {

    }

    /**
     * Sets the type and both beans at once; first, descending, parentSku and prom_ori_title keep
     * their defaults of false, 0.0, null and null.
     */
    public GiftMultipleItem(int type, CommoditySku productInfoBeanEntity, ActivityBean promotionBean) {
        this.itemType = type;
        this.mProductBean = productInfoBeanEntity;
        this.mActivityBean = promotionBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CommoditySku getProductBean() {
        return mProductBean;
    }

    public void setProductBean(CommoditySku productInfoBeanEntity) {
        this.mProductBean = productInfoBeanEntity;
    }

    public ActivityBean getActivityBean() {
        return mActivityBean;
    }

    public void setActivityBean(ActivityBean promotionBean) {
        this.mActivityBean = promotionBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public double getDescending() {
        return descending;
    }

    public void setDescending(double descending) {
        this.descending = descending;
    }

    public CommoditySku getParentSku() {
        return parentSku;
    }

    public void setParentSku(CommoditySku parentSku) {
        this.parentSku = parentSku;
    }

    public String getProm_ori_title() {
        return prom_ori_title;
    }

    public void setProm_ori_title(String prom_ori_title) {
        this.prom_ori_title = prom_ori_title;
    }
}
