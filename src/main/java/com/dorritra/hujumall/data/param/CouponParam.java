/*
 * Bundles a merchant id, a list of GoodsParam items and a double price, with plain accessors.
 */
package com.dorritra.hujumall.data.param;

import java.util.List;

public class CouponParam {

    String mer_id;
    /**
     * The list is stored and returned by reference, so changes made to it after setGoodsVo are
     * seen here; it is null until set.
     */
    List<GoodsParam> goodsVo;
    double price;


    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public List<GoodsParam> getGoodsVo() {
        return goodsVo;
    }

    public void setGoodsVo(List<GoodsParam> goodsVo) {
        this.goodsVo = goodsVo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
