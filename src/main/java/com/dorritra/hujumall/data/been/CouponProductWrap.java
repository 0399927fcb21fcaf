/*
 * Pairs one CouponBeen with a list of CommoditySku, a price total as text and a store name. The
 * wrapper only stores these references and computes nothing, so sum_price is whatever was set, not
 * a sum over the list.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class CouponProductWrap implements Serializable{
    private CouponBeen coupon;
    /**
     * Serializing the wrapper succeeds only if this list and every CommoditySku in it are
     * serializable.
     */
    private List<CommoditySku> list;
    private String sum_price;

    public String getSum_price() {
        return sum_price;
    }

    public void setSum_price(String sum_price) {
        this.sum_price = sum_price;
    }

    private String mer_store_name;

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    public List<CommoditySku> getList() {
        return list;
    }

    public void setList(List<CommoditySku> list) {
        this.list = list;
    }

    public CouponBeen getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBeen coupon) {
        this.coupon = coupon;
    }
}
