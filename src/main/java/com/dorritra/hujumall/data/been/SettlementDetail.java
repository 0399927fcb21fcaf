/*
 * A serializable pair joining a settlement record with its merchant order data. Both are plain
 * references that start null and are set through setters.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 结算记录详情
 */
public class SettlementDetail implements Serializable {

    private Settlement settlement;
    private OrderMerBeen orderMer;

    public Settlement getSettlement() {
        return settlement;
    }

    public void setSettlement(Settlement settlement) {
        this.settlement = settlement;
    }

    public OrderMerBeen getOrderMer() {
        return orderMer;
    }

    public void setOrderMer(OrderMerBeen orderMer) {
        this.orderMer = orderMer;
    }
}
