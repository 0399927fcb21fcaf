/*
 * Single count in the reply; cart_count is a primitive int, so a missing value reads as 0.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 购物车商品数量
 */
public class CartCount implements Serializable {

    private int cart_count;

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }
}
