/*
 * Pairs the ordered item with its allowed after-sale types; type is kept as one comma-separated
 * string, so callers split it themselves.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 申请售后的商品, type 为可选的售后类型编码, 以逗号分隔
 */
public class AfterSaleBeen implements Serializable {

    private OrderSubBeen sku;
    private String type;

    public OrderSubBeen getSku() {
        return sku;
    }

    public void setSku(OrderSubBeen sku) {
        this.sku = sku;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
