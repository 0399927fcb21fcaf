/*
 * Wraps one row of an order list for a multi-type RecyclerView adapter. getItemType tells the
 * adapter which of the STORE, PRODUCT or FOOTER layouts to use. The row carries whichever of the
 * merchant and sub-order beans that layout reads, plus a selection flag.
 */
package com.dorritra.hujumall.data.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class OrderMultipleItem implements MultiItemEntity, Serializable {
    /**
     * These are plain int codes with no check against them, so any int passed to a constructor or
     * to setItemType is stored as is.
     */
    public final static int STORE = 1;
    public final static int PRODUCT = 2;
    public final static int FOOTER = 3;

    private int itemType;
    private OrderMerBeen mOrderMerBeen;
    private OrderSubBeen mOrderSubBeen;

    /**
     * Starts false for every constructor, and only setSelected changes it.
     */
    private boolean selected;

    /**
     * Leaves itemType at 0, which matches none of the three codes, and both beans null until their
     * setters run.
     */
    public OrderMultipleItem() {
    }

    public OrderMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public OrderMultipleItem(int itemType, OrderMerBeen orderMerBeen, OrderSubBeen orderSubBeen) {
        this.itemType = itemType;
        mOrderMerBeen = orderMerBeen;
        mOrderSubBeen = orderSubBeen;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public OrderMerBeen getOrderMerBeen() {
        return mOrderMerBeen;
    }

    public void setOrderMerBeen(OrderMerBeen orderMerBeen) {
        mOrderMerBeen = orderMerBeen;
    }

    public OrderSubBeen getOrderSubBeen() {
        return mOrderSubBeen;
    }

    public void setOrderSubBeen(OrderSubBeen orderSubBeen) {
        mOrderSubBeen = orderSubBeen;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
