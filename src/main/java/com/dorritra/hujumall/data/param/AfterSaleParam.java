/*
 * Holds the fields of an after-sale request or record as plain strings, with getters and setters
 * that do no checking, so any field never set stays null.
 */
package com.dorritra.hujumall.data.param;

/**
 * 申请售后和售后详情
 */
public class AfterSaleParam {

    /**
     * Count, amount and yes-or-no values are all kept as String, so this class does no parsing,
     * rounding or range check on them.
     */
    String after_count;//sku个数
    String after_reason;//理由
    String after_desc;//说明
    /**
     * A single string holds the uploaded images, so more than one image must be packed into this
     * one value by whoever sets it.
     */
    String after_imgs;//上传图片
    String after_return_money;//退款金额
    String after_return;//是否退款退货
    /**
     * The return address is kept three ways, as an id, a full name and a detail line, and nothing
     * here keeps the three consistent with each other.
     */
    String after_area_id;//退货地址id
    String after_area_name;//退货地址完整名称
    String after_area_desc;//退货地址详细地址
    String after_user_name;//收货人
    String after_user_phone;//收货人电话

    /**
     * These four ids have no notes, but they follow the same rule as the fields above: plain
     * strings that are null until set.
     */
    String after_id;
    String after_ordm_id;
    String after_type;
    String after_sku_id;

    public String getAfter_id() {
        return after_id;
    }

    public void setAfter_id(String after_id) {
        this.after_id = after_id;
    }

    public String getAfter_ordm_id() {
        return after_ordm_id;
    }

    public void setAfter_ordm_id(String after_ordm_id) {
        this.after_ordm_id = after_ordm_id;
    }

    public String getAfter_sku_id() {
        return after_sku_id;
    }

    public void setAfter_sku_id(String after_sku_id) {
        this.after_sku_id = after_sku_id;
    }

    public String getAfter_type() {
        return after_type;
    }

    public void setAfter_type(String after_type) {
        this.after_type = after_type;
    }

    public String getAfter_count() {
        return after_count;
    }

    public void setAfter_count(String after_count) {
        this.after_count = after_count;
    }

    public String getAfter_reason() {
        return after_reason;
    }

    public void setAfter_reason(String after_reason) {
        this.after_reason = after_reason;
    }

    public String getAfter_desc() {
        return after_desc;
    }

    public void setAfter_desc(String after_desc) {
        this.after_desc = after_desc;
    }

    public String getAfter_imgs() {
        return after_imgs;
    }

    public void setAfter_imgs(String after_imgs) {
        this.after_imgs = after_imgs;
    }

    /**
     * Returns the amount as the exact text that was set, with no number formatting.
     */
    public String getAfter_return_money() {
        return after_return_money;
    }

    public void setAfter_return_money(String after_return_money) {
        this.after_return_money = after_return_money;
    }

    public String getAfter_return() {
        return after_return;
    }

    public void setAfter_return(String after_return) {
        this.after_return = after_return;
    }

    public String getAfter_area_id() {
        return after_area_id;
    }

    public void setAfter_area_id(String after_area_id) {
        this.after_area_id = after_area_id;
    }

    public String getAfter_area_name() {
        return after_area_name;
    }

    public void setAfter_area_name(String after_area_name) {
        this.after_area_name = after_area_name;
    }

    public String getAfter_area_desc() {
        return after_area_desc;
    }

    public void setAfter_area_desc(String after_area_desc) {
        this.after_area_desc = after_area_desc;
    }

    public String getAfter_user_name() {
        return after_user_name;
    }

    public void setAfter_user_name(String after_user_name) {
        this.after_user_name = after_user_name;
    }

    public String getAfter_user_phone() {
        return after_user_phone;
    }

    public void setAfter_user_phone(String after_user_phone) {
        this.after_user_phone = after_user_phone;
    }
}
