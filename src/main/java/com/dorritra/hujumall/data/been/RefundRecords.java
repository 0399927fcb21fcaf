/*
 * Holds one refund record as String fields, each with a getter and setter and no validation. It
 * also carries related order, merchant and sku values in the same flat object. Every field starts
 * null and keeps whatever text its setter receives.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing any field changes the computed id. Older
 * serialized instances then fail to deserialize.
 */
public class RefundRecords implements Serializable {

    private String ref_id;
    private String ref_code;
    private String ref_ordm_id;
    /**
     * The apply time and created time are kept as Strings. Nothing here parses them or orders them
     * relative to each other.
     */
    private String ref_apply_time;
    private String ref_mer_id;
    private String ref_ser_apply_type;
    private String ref_reason;
    private String ref_apply_reason;

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    private String com_name;

    public String getAfer_code() {
        return afer_code;
    }

    public void setAfer_code(String afer_code) {
        this.afer_code = afer_code;
    }

    /**
     * afer_code and ref_afer_id are independent Strings. No code here keeps them consistent.
     */
    private String afer_code;

    public String getOrdm_code() {
        return ordm_code;
    }

    public void setOrdm_code(String ordm_code) {
        this.ordm_code = ordm_code;
    }

    /**
     * ordm_code is stored as a separate copy of the value. Nothing links it to ref_ordm_id.
     */
    private String ordm_code;

    public String getRef_afer_id() {
        return ref_afer_id;
    }

    public void setRef_afer_id(String ref_afer_id) {
        this.ref_afer_id = ref_afer_id;
    }

    private String ref_afer_id;
    public String getRef_id() {
        return ref_id;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public String getRef_apply_reason() {
        return ref_apply_reason;
    }

    public void setRef_apply_reason(String ref_apply_reason) {
        this.ref_apply_reason = ref_apply_reason;
    }

    public String getRef_apply_time() {
        return ref_apply_time;
    }

    public void setRef_apply_time(String ref_apply_time) {
        this.ref_apply_time = ref_apply_time;
    }

    public String getRef_code() {
        return ref_code;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    public String getRef_come() {
        return ref_come;
    }

    public void setRef_come(String ref_come) {
        this.ref_come = ref_come;
    }

    public String getRef_created_at() {
        return ref_created_at;
    }

    public void setRef_created_at(String ref_created_at) {
        this.ref_created_at = ref_created_at;
    }

    public String getRef_created_id() {
        return ref_created_id;
    }

    public void setRef_created_id(String ref_created_id) {
        this.ref_created_id = ref_created_id;
    }

    public String getRef_created_name() {
        return ref_created_name;
    }

    public void setRef_created_name(String ref_created_name) {
        this.ref_created_name = ref_created_name;
    }

    /**
     * Declared after their accessors. Each starts null because none has an initialiser.
     */
    private String ref_come;
    private String ref_created_at;
    private String ref_created_id;
    private String ref_created_name;

    public String getRef_mer_id() {
        return ref_mer_id;
    }

    public void setRef_mer_id(String ref_mer_id) {
        this.ref_mer_id = ref_mer_id;
    }

    public String getRef_ordm_id() {
        return ref_ordm_id;
    }

    public void setRef_ordm_id(String ref_ordm_id) {
        this.ref_ordm_id = ref_ordm_id;
    }

    public String getRef_pass_mer_id() {
        return ref_pass_mer_id;
    }

    public void setRef_pass_mer_id(String ref_pass_mer_id) {
        this.ref_pass_mer_id = ref_pass_mer_id;
    }

    private String ref_pass_mer_id;

    public String getRef_reason() {
        return ref_reason;
    }

    public void setRef_reason(String ref_reason) {
        this.ref_reason = ref_reason;
    }

    public String getRef_ser_apply_type() {
        return ref_ser_apply_type;
    }

    public void setRef_ser_apply_type(String ref_ser_apply_type) {
        this.ref_ser_apply_type = ref_ser_apply_type;
    }

    public String getRef_ser_retrun_freight() {
        return ref_ser_retrun_freight;
    }

    public void setRef_ser_retrun_freight(String ref_ser_retrun_freight) {
        this.ref_ser_retrun_freight = ref_ser_retrun_freight;
    }

    public String getRef_ser_retrun_integral() {
        return ref_ser_retrun_integral;
    }

    public void setRef_ser_retrun_integral(String ref_ser_retrun_integral) {
        this.ref_ser_retrun_integral = ref_ser_retrun_integral;
    }

    /**
     * The return money, freight and integral values are text. Parse them before any sum; for
     * example, "5" + "3" as Strings gives "53", not 8.
     */
    public String getRef_ser_return_money() {
        return ref_ser_return_money;
    }

    public void setRef_ser_return_money(String ref_ser_return_money) {
        this.ref_ser_return_money = ref_ser_return_money;
    }

    /**
     * The retrun spelling in these two field names also appears in their getters and setters, so
     * references must match it exactly.
     */
    private String ref_ser_retrun_freight;
    private String ref_ser_retrun_integral;
    private String ref_ser_return_money;

    /**
     * Sku values are single Strings. Splitting sku_imgs into several images, if needed, is left to
     * callers.
     */
    private String sku_property_vname;
    private String sku_imgs;
    private String sku_property_name;

    public String getSku_imgs() {
        return sku_imgs;
    }

    public void setSku_imgs(String sku_imgs) {
        this.sku_imgs = sku_imgs;
    }

    public String getSku_property_name() {
        return sku_property_name;
    }

    public void setSku_property_name(String sku_property_name) {
        this.sku_property_name = sku_property_name;
    }

    public String getSku_property_vname() {
        return sku_property_vname;
    }

    public void setSku_property_vname(String sku_property_vname) {
        this.sku_property_vname = sku_property_vname;
    }
}
