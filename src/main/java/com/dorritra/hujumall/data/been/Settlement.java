/*
 * Carries one settlement record: its own ids and codes, a type and a reference type each paired
 * with a display name, several money amounts, a scale and an integral value, merchant and store
 * identifiers, the related order code and id, and a nested order object. Every value except
 * orderMer is a String with no conversion or checks, so money amounts and the scale stay as the
 * text they were given, and any arithmetic or formatting happens in callers. The getters and
 * setters only read and write the fields, and no rule links one field to another.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class Settlement implements Serializable {
    /**
     * Every field is null until set, and since no constructor is declared only the implicit
     * no-argument one exists, so readers must handle missing values such as a null sett_money.
     */
    private String sett_id;
    private String sett_code;
    private String sett_ref_type_name;
    private String sett_client_type;
    /**
     * sett_ref_type and sett_ref_type_name are independent fields, as are sett_type and
     * sett_type_name, so setting a code never updates its name and both must be set together to
     * stay consistent.
     */
    private String sett_ref_type;
    /**
     * sett_ref_seller_money, sett_ref_money and sett_ref_sys_money are kept as separate strings,
     * and this class does not require them to add up to sett_money or to any other value.
     */
    private String sett_ref_seller_money;
    /**
     * ordm_code, sett_ordm_id and the nested orderMer all relate to the order, but they are stored
     * separately and none of them is updated when another one changes.
     */
    private String ordm_code;
    private String sett_mer_id;
    private String sett_money;
    private String sett_money_type;
    private String sett_ref_code;
    private String sett_mer_store_name;
    private String sett_type;
    private String sett_ref_money;
    private String sett_ref_sys_money;
    private String sett_mer_name;
    private String sett_ordm_id;
    private String sett_gen_code;
    private String sett_date;
    private String sett_scale;
    private String sett_integral;
    private String sett_type_name;
    /**
     * Held by reference; Java serialization walks the whole object graph, so writing a Settlement
     * succeeds only if OrderMerBeen and everything it holds are serializable too.
     */
    private OrderMerBeen orderMer;
    private String sett_ac_type;

    public String getSett_id() {
        return sett_id;
    }

    public void setSett_id(String sett_id) {
        this.sett_id = sett_id;
    }

    public String getSett_code() {
        return sett_code;
    }

    public void setSett_code(String sett_code) {
        this.sett_code = sett_code;
    }

    public String getSett_ref_type_name() {
        return sett_ref_type_name;
    }

    public void setSett_ref_type_name(String sett_ref_type_name) {
        this.sett_ref_type_name = sett_ref_type_name;
    }

    public String getSett_client_type() {
        return sett_client_type;
    }

    public void setSett_client_type(String sett_client_type) {
        this.sett_client_type = sett_client_type;
    }

    public String getSett_ref_type() {
        return sett_ref_type;
    }

    public void setSett_ref_type(String sett_ref_type) {
        this.sett_ref_type = sett_ref_type;
    }

    public String getSett_ref_seller_money() {
        return sett_ref_seller_money;
    }

    public void setSett_ref_seller_money(String sett_ref_seller_money) {
        this.sett_ref_seller_money = sett_ref_seller_money;
    }

    public String getOrdm_code() {
        return ordm_code;
    }

    public void setOrdm_code(String ordm_code) {
        this.ordm_code = ordm_code;
    }

    public String getSett_mer_id() {
        return sett_mer_id;
    }

    public void setSett_mer_id(String sett_mer_id) {
        this.sett_mer_id = sett_mer_id;
    }

    public String getSett_money() {
        return sett_money;
    }

    public void setSett_money(String sett_money) {
        this.sett_money = sett_money;
    }

    public String getSett_money_type() {
        return sett_money_type;
    }

    public void setSett_money_type(String sett_money_type) {
        this.sett_money_type = sett_money_type;
    }

    public String getSett_ref_code() {
        return sett_ref_code;
    }

    public void setSett_ref_code(String sett_ref_code) {
        this.sett_ref_code = sett_ref_code;
    }

    public String getSett_mer_store_name() {
        return sett_mer_store_name;
    }

    public void setSett_mer_store_name(String sett_mer_store_name) {
        this.sett_mer_store_name = sett_mer_store_name;
    }

    public String getSett_type() {
        return sett_type;
    }

    public void setSett_type(String sett_type) {
        this.sett_type = sett_type;
    }

    public String getSett_ref_money() {
        return sett_ref_money;
    }

    public void setSett_ref_money(String sett_ref_money) {
        this.sett_ref_money = sett_ref_money;
    }

    public String getSett_ref_sys_money() {
        return sett_ref_sys_money;
    }

    public void setSett_ref_sys_money(String sett_ref_sys_money) {
        this.sett_ref_sys_money = sett_ref_sys_money;
    }

    public String getSett_mer_name() {
        return sett_mer_name;
    }

    public void setSett_mer_name(String sett_mer_name) {
        this.sett_mer_name = sett_mer_name;
    }

    public String getSett_ordm_id() {
        return sett_ordm_id;
    }

    public void setSett_ordm_id(String sett_ordm_id) {
        this.sett_ordm_id = sett_ordm_id;
    }

    public String getSett_gen_code() {
        return sett_gen_code;
    }

    public void setSett_gen_code(String sett_gen_code) {
        this.sett_gen_code = sett_gen_code;
    }

    public String getSett_date() {
        return sett_date;
    }

    public void setSett_date(String sett_date) {
        this.sett_date = sett_date;
    }

    public String getSett_scale() {
        return sett_scale;
    }

    public void setSett_scale(String sett_scale) {
        this.sett_scale = sett_scale;
    }

    public String getSett_integral() {
        return sett_integral;
    }

    public void setSett_integral(String sett_integral) {
        this.sett_integral = sett_integral;
    }

    public String getSett_type_name() {
        return sett_type_name;
    }

    public void setSett_type_name(String sett_type_name) {
        this.sett_type_name = sett_type_name;
    }

    /**
     * Returns the stored object itself, so edits made through the returned reference change the
     * order data this settlement holds.
     */
    public OrderMerBeen getOrderMer() {
        return orderMer;
    }

    public void setOrderMer(OrderMerBeen orderMer) {
        this.orderMer = orderMer;
    }

    public String getSett_ac_type() {
        return sett_ac_type;
    }

    public void setSett_ac_type(String sett_ac_type) {
        this.sett_ac_type = sett_ac_type;
    }
}
