/*
 * Wraps the coupon list in its own data field, so inside a reply it is read as
 * getData().getData().
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

/**
 * 我的优惠券列表
 */
public class CouponWrapBeen implements Serializable {

    private List<CouponBeen> data;

    public List<CouponBeen> getData() {
        return data;
    }

    public void setData(List<CouponBeen> data) {
        this.data = data;
    }
}
