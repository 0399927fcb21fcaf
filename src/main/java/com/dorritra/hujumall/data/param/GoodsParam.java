/*
 * Serializable holder for one goods entry's id, count and price, all kept as strings; the
 * no-argument constructor leaves all three null for setter-based filling, and the three-argument
 * one sets them in that order.
 */
package com.dorritra.hujumall.data.param;

import java.io.Serializable;

/**
 * 优惠券查询中的商品: sku id, 数量和单价
 */
public class GoodsParam implements Serializable {

    private String goods_id;
    private String num;
    private String price;

    public GoodsParam() {
    }

    public GoodsParam(String goods_id, String num, String price) {
        this.goods_id = goods_id;
        this.num = num;
        this.price = price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
