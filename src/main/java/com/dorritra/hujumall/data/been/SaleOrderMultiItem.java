/*
 * Wraps either an order header or one of its products as a row for a multi-type list adapter. The
 * adapter reads getItemType to pick the row layout.
 */
package com.dorritra.hujumall.data.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SaleOrderMultiItem implements MultiItemEntity,Serializable {

    /**
     * The row types are 1 and 2. The constructors accept any int and never check it against these.
     */
    public static final int ORDER = 1;
    public static final int PRODUCT = 2;
    private int itemType;

    public SaleOrderBeen getOrderBeen() {
        return orderBeen;
    }

    public void setOrderBeen(SaleOrderBeen orderBeen) {
        this.orderBeen = orderBeen;
    }

    public OrderSubBeen getProduct() {
        return product;
    }

    public void setProduct(OrderSubBeen product) {
        this.product = product;
    }

    private SaleOrderBeen orderBeen;
    private OrderSubBeen product;

    /**
     * This constructor sets only the type, leaving orderBeen and product null until their setters
     * are called.
     */
    public SaleOrderMultiItem(int itemType){
        this.itemType = itemType;
    }
    public SaleOrderMultiItem(int itemType,SaleOrderBeen orderBeen,OrderSubBeen product){
        this.itemType = itemType;
        this.orderBeen = orderBeen;
        this.product = product;
    }

    /**
     * Returns the stored type as set, so a row's layout can change after setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType){
        this.itemType = itemType;
    }
}
