/*
 * Carries one after-sale request: ids and codes linking it to an order and SKU, type and status
 * codes, refund state, reason and handling text, the return area and phone, refund amount, status
 * display texts, images and the product and store names. Every field is a String with a plain
 * getter and setter, so no value is parsed, checked or derived here. Codes must therefore be
 * compared as text and amounts or counts parsed by whoever reads them.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class AfterSaleRecordBeen implements Serializable {

    private String after_id;
    private String afer_code;
    /**
     * Holds the order's id, while ordm_code holds its code; nothing checks that both refer to the
     * same order.
     */
    private String after_ordm_id;
    private String ordm_code;
    /**
     * Type codes are text, so compare with e.g. "1", not the int 1.
     */
    private String after_type;  //0:换货, 1:退货, 2:维修, 3:商家责任, 4:买家主动
    /**
     * Status codes are text as well; after_statusname and after_statustips are filled separately
     * and are not derived from this code.
     */
    private String after_status; //0:商家未处理, 1:商家同意退款, 2:商家同意退货/换货, 3:商家拒绝, 4:商家主动重邮, 5:商家主动退款, 6:平台处理中, 7:平台拒绝, 8:平台结束
    /**
     * A two-value flag held as text, independent of after_status.
     */
    private String after_return;//0:退款未完成, 1:退款完成
    private String after_desc; //商家处理说明
    private String after_reason;
    /**
     * Quantity as text; parse it before any arithmetic.
     */
    private String after_count;
    private String after_sku_id;
    /**
     * Area id, name and detail are kept as three fields; nothing here joins them into one address.
     */
    private String after_area_id;
    private String after_area_name;
    private String after_area_desc;
    /**
     * Stored and returned exactly as set, with no format check.
     */
    private String after_user_phone;
    /**
     * Amount as text, so parse it as a decimal before adding or comparing amounts.
     */
    private String after_return_money;
    private String after_statusname;
    private String after_statustips;
    private String after_created_at;
    /**
     * A single String for the images, so any list packed into it has to be split by the reader;
     * ords_sku_imgs below is the same.
     */
    private String after_imgs;
    private String ords_sku_imgs;
    /**
     * Property value name and property name are separate fields with no link enforced between
     * them.
     */
    private String ords_sku_property_vname;
    private String ords_sku_property_name;
    private String mer_store_name;
    private String ords_com_name;

    /**
     * Separate from after_reason and after_desc; no relation among the three is kept here.
     */
    private String apply_content;


    public String getAfter_reason() {
        return after_reason;
    }

    public void setAfter_reason(String after_reason) {
        this.after_reason = after_reason;
    }

    public String getAfter_ordm_id() {
        return after_ordm_id;
    }

    public void setAfter_ordm_id(String after_ordm_id) {
        this.after_ordm_id = after_ordm_id;
    }

    public String getApply_content() {
        return apply_content;
    }

    public void setApply_content(String apply_content) {
        this.apply_content = apply_content;
    }

    public String getAfter_sku_id() {
        return after_sku_id;
    }

    public void setAfter_sku_id(String after_sku_id) {
        this.after_sku_id = after_sku_id;
    }

    public String getAfter_created_at() {
        return after_created_at;
    }

    public void setAfter_created_at(String after_created_at) {
        this.after_created_at = after_created_at;
    }

    public String getAfer_code() {
        return afer_code;
    }

    public void setAfer_code(String afer_code) {
        this.afer_code = afer_code;
    }

    public String getOrdm_code() {
        return ordm_code;
    }

    public void setOrdm_code(String ordm_code) {
        this.ordm_code = ordm_code;
    }

    public String getOrds_sku_imgs() {
        return ords_sku_imgs;
    }

    public void setOrds_sku_imgs(String ords_sku_imgs) {
        this.ords_sku_imgs = ords_sku_imgs;
    }

    public String getAfter_type() {
        return after_type;
    }

    public void setAfter_type(String after_type) {
        this.after_type = after_type;
    }

    public String getOrds_sku_property_vname() {
        return ords_sku_property_vname;
    }

    public void setOrds_sku_property_vname(String ords_sku_property_vname) {
        this.ords_sku_property_vname = ords_sku_property_vname;
    }

    public String getAfter_area_name() {
        return after_area_name;
    }

    public void setAfter_area_name(String after_area_name) {
        this.after_area_name = after_area_name;
    }

    public String getAfter_status() {
        return after_status;
    }

    public void setAfter_status(String after_status) {
        this.after_status = after_status;
    }

    public String getAfter_desc() {
        return after_desc;
    }

    public void setAfter_desc(String after_desc) {
        this.after_desc = after_desc;
    }

    public String getAfter_area_id() {
        return after_area_id;
    }

    public void setAfter_area_id(String after_area_id) {
        this.after_area_id = after_area_id;
    }

    public String getAfter_return() {
        return after_return;
    }

    public void setAfter_return(String after_return) {
        this.after_return = after_return;
    }

    public String getOrds_sku_property_name() {
        return ords_sku_property_name;
    }

    public void setOrds_sku_property_name(String ords_sku_property_name) {
        this.ords_sku_property_name = ords_sku_property_name;
    }

    public String getAfter_id() {
        return after_id;
    }

    public void setAfter_id(String after_id) {
        this.after_id = after_id;
    }

    public String getAfter_return_money() {
        return after_return_money;
    }

    public void setAfter_return_money(String after_return_money) {
        this.after_return_money = after_return_money;
    }

    public String getAfter_user_phone() {
        return after_user_phone;
    }

    public void setAfter_user_phone(String after_user_phone) {
        this.after_user_phone = after_user_phone;
    }

    public String getAfter_count() {
        return after_count;
    }

    public void setAfter_count(String after_count) {
        this.after_count = after_count;
    }

    public String getAfter_imgs() {
        return after_imgs;
    }

    public void setAfter_imgs(String after_imgs) {
        this.after_imgs = after_imgs;
    }

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    public String getOrds_com_name() {
        return ords_com_name;
    }

    public void setOrds_com_name(String ords_com_name) {
        this.ords_com_name = ords_com_name;
    }

    public String getAfter_area_desc() {
        return after_area_desc;
    }

    public void setAfter_area_desc(String after_area_desc) {
        this.after_area_desc = after_area_desc;
    }

    public String getAfter_statusname() {
        return after_statusname;
    }

    public void setAfter_statusname(String after_statusname) {
        this.after_statusname = after_statusname;
    }

    public String getAfter_statustips() {
        return after_statustips;
    }

    public void setAfter_statustips(String after_statustips) {
        this.after_statustips = after_statustips;
    }
}
