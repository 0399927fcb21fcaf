/*
 * Carries one coupon as a serializable bean: server fields for its name, time windows, amounts,
 * target goods and status codes, plus client-side booleans for selection, usability and saving.
 * Similar data is held in mixed types: has_catch is an int but has_used a String, and
 * coupon_reduce is an int but coupon_discount a String. Each check must therefore use the
 * comparison that matches its field. Accessors only store and return values; nothing derives one
 * field from another or compares the time windows with the clock.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * 优惠券实体
 */

public class CouponBeen  implements Serializable{
    /**
     * coupon_count : 0  没用
     * coupon_desc : 测试数量
     * coupon_effect_end : 2018-12-07 23:59:59
     * coupon_effect_start : 2018-12-07 00:00:00
     * coupon_goods_id : 1_6#1_5#1_4#1_1#1_3#1_2
     * coupon_name : 测试数量
     * coupon_no : 33432767K1099301
     * coupon_order_price : 300
     * coupon_receive_end : 2018-12-07 00:00:00
     * coupon_receive_start : 2018-12-06 00:00:00
     * coupon_receive_type : 2     1 全部会员可领  2 指定会员可领
     * coupon_reduce : 1
     * coupon_type : 2
     * has_catch :  int 是否能领取 0 不能领取 1 能
     * has_used : 1   1 可以使用     0 不能使用
     */
    private String coupon_id; //优惠券ID
    /**
     * An int, so an absent value reads as 0.
     */
    private int coupon_count;
    private String coupon_desc;
    /**
     * Text, while coupon_reduce is an int, so code combining the two must convert one side.
     */
    private String coupon_discount;

    /**
     * Not in the sample, so it stays 0 unless set.
     */
    private int coupon_flag;
    /**
     * Date-time text that is never parsed here. For fixed-width values like the sample, compareTo
     * follows time order, but any change in width or format breaks that ordering.
     */
    private String coupon_effect_end;
    private String coupon_effect_start;
    /**
     * Several ids joined by '#': split("#") on the sample gives six entries in the same underscore
     * form as a shop_id. Nothing in this class splits or checks the value.
     */
    private String coupon_goods_id;
    private String coupon_name;
    private String coupon_no;
    /**
     * A whole-number int, so a fractional value cannot be stored here, unlike the String
     * coupon_discount.
     */
    private int coupon_order_price;
    private String coupon_receive_end;
    private String coupon_receive_start;
    /**
     * A code held as text, so compare it with equals, for example "2".equals(value).
     */
    private String coupon_receive_type;
    private int coupon_reduce;
    private String coupon_type;
    /**
     * has_catch is an int tested with ==, but has_used below is text and needs equals; has_used ==
     * "1" compares references and can be false for equal text.
     */
    private int has_catch;
    private String has_used;

    /**
     * 卖家id-现在用在promotion 类
     */
    private String coupon_mer_id;
    private String mer_store_name;

    /**
     * 当前优惠券是否被选择
     */
    private boolean slected;
    /**
     * 是否能使用
     */
    private boolean unable;
    /**
     * 优惠券记录id
     */
    private String log_id;

    /**
     * 优惠券编码
     */
    private String coupon_code;

    private String mer_code_id; //优惠码id

    /**
     * Accessors only store and return values, with no checks or defaults beyond Java's own.
     */
    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public String getCoupon_desc() {
        return coupon_desc;
    }

    public void setCoupon_desc(String coupon_desc) {
        this.coupon_desc = coupon_desc;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public void setCoupon_discount(String coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public int getCoupon_flag() {
        return coupon_flag;
    }

    public void setCoupon_flag(int coupon_flag) {
        this.coupon_flag = coupon_flag;
    }

    public String getCoupon_effect_end() {
        return coupon_effect_end;
    }

    public void setCoupon_effect_end(String coupon_effect_end) {
        this.coupon_effect_end = coupon_effect_end;
    }

    public String getCoupon_effect_start() {
        return coupon_effect_start;
    }

    public void setCoupon_effect_start(String coupon_effect_start) {
        this.coupon_effect_start = coupon_effect_start;
    }

    public String getCoupon_goods_id() {
        return coupon_goods_id;
    }

    public void setCoupon_goods_id(String coupon_goods_id) {
        this.coupon_goods_id = coupon_goods_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_no() {
        return coupon_no;
    }

    public void setCoupon_no(String coupon_no) {
        this.coupon_no = coupon_no;
    }

    public int getCoupon_order_price() {
        return coupon_order_price;
    }

    public void setCoupon_order_price(int coupon_order_price) {
        this.coupon_order_price = coupon_order_price;
    }

    public String getCoupon_receive_end() {
        return coupon_receive_end;
    }

    public void setCoupon_receive_end(String coupon_receive_end) {
        this.coupon_receive_end = coupon_receive_end;
    }

    public String getCoupon_receive_start() {
        return coupon_receive_start;
    }

    public void setCoupon_receive_start(String coupon_receive_start) {
        this.coupon_receive_start = coupon_receive_start;
    }

    public String getCoupon_receive_type() {
        return coupon_receive_type;
    }

    public void setCoupon_receive_type(String coupon_receive_type) {
        this.coupon_receive_type = coupon_receive_type;
    }

    public int getCoupon_reduce() {
        return coupon_reduce;
    }

    public void setCoupon_reduce(int coupon_reduce) {
        this.coupon_reduce = coupon_reduce;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public int getHas_catch() {
        return has_catch;
    }

    public void setHas_catch(int has_catch) {
        this.has_catch = has_catch;
    }

    public String getHas_used() {
        return has_used;
    }

    public void setHas_used(String has_used) {
        this.has_used = has_used;
    }


    public String getCoupon_mer_id() {
        return coupon_mer_id;
    }

    public void setCoupon_mer_id(String coupon_mer_id) {
        this.coupon_mer_id = coupon_mer_id;
    }

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    /**
     * Named after the field, so JavaBeans tools expose it as the property slected.
     */
    public boolean isSlected() {
        return slected;
    }

    public void setSlected(boolean slected) {
        this.slected = slected;
    }

    /**
     * False until setUnable(true); nothing here sets it from has_used or from the time windows.
     */
    public boolean isUnable() {
        return unable;
    }

    public void setUnable(boolean unable) {
        this.unable = unable;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    /**
     * An ordinary field even though it sits among the accessors; it is false until setSaved(true)
     * is called.
     */
    private boolean saved;

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isSaved(){
        return saved;
    }

    public String getMer_code_id() {
        return mer_code_id;
    }

    public void setMer_code_id(String mer_code_id) {
        this.mer_code_id = mer_code_id;
    }
}
