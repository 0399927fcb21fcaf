/*
 * Holds three int tallies of coupons grouped by status. Each reads 0 until set, and nothing here
 * totals them or checks that they are non-negative.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 优惠券各状态数量
 */

public class CouponCount implements Serializable{
    /**
     * overdue_count : 1
     * use_count : 0
     * no_use_count : 0
     */

    private int overdue_count;  //过期
    private int use_count;      //已用
    private int no_use_count;   //未使用

    /**
     * A plain getter, so a count that was never delivered reads as 0.
     */
    public int getOverdue_count() {
        return overdue_count;
    }

    public void setOverdue_count(int overdue_count) {
        this.overdue_count = overdue_count;
    }

    public int getUse_count() {
        return use_count;
    }

    public void setUse_count(int use_count) {
        this.use_count = use_count;
    }

    public int getNo_use_count() {
        return no_use_count;
    }

    public void setNo_use_count(int no_use_count) {
        this.no_use_count = no_use_count;
    }
}
