/*
 * Carries fifteen text values in a serializable bean with one get/set pair per field and no logic
 * between them. Every field, the sum and address values included, is a String that stays null
 * until set, so numeric use needs parsing by the caller. Paired values such as fmeg_order_sum_paid
 * and fmeg_order_sum_unpaid are stored independently, with no check against fmeg_order_sum or each
 * other.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * Default serialization covers every private field below because none is transient. Adding,
 * renaming or retyping one changes the derived serialVersionUID and breaks reading of older
 * serialized copies.
 */
public class MyExtension implements Serializable {

    /**
     * Field order here differs from accessor order below, which has no effect on behavior because
     * each accessor names its field directly.
     */
    private String fmeg_sett_yes_sum;
    private String fmeg_app_address;
    private String fmeg_pc_address;
    private String fmeg_code_id;
    private String fmeg_code;
    private String fmeg_order_sum;
    private String fmeg_sett_no_sum;
    private String fmeg_qr_img;
    private String fmeg_order_sum_paid;
    /**
     * Amounts are text. For example, "12.50" must go through new BigDecimal or Double.parseDouble
     * before any arithmetic, and an empty or null value makes either call throw.
     */
    private String fmeg_brokerage_sum;
    private String fmeg_unbrokerage_sum;
    private String fmeg_order_sum_unpaid;
    private String fmeg_sum;
    /**
     * The settinte pair sits beside the sett pair as separate fields, so setting one pair leaves
     * the other unchanged.
     */
    private String fmeg_settinte_yes_sum;
    private String fmeg_settinte_no_sum;

    public String getFmeg_app_address() {
        return fmeg_app_address;
    }

    public void setFmeg_app_address(String fmeg_app_address) {
        this.fmeg_app_address = fmeg_app_address;
    }

    public String getFmeg_brokerage_sum() {
        return fmeg_brokerage_sum;
    }

    public void setFmeg_brokerage_sum(String fmeg_brokerage_sum) {
        this.fmeg_brokerage_sum = fmeg_brokerage_sum;
    }

    public String getFmeg_code() {
        return fmeg_code;
    }

    public void setFmeg_code(String fmeg_code) {
        this.fmeg_code = fmeg_code;
    }

    public String getFmeg_code_id() {
        return fmeg_code_id;
    }

    public void setFmeg_code_id(String fmeg_code_id) {
        this.fmeg_code_id = fmeg_code_id;
    }

    public String getFmeg_order_sum() {
        return fmeg_order_sum;
    }

    public void setFmeg_order_sum(String fmeg_order_sum) {
        this.fmeg_order_sum = fmeg_order_sum;
    }

    public String getFmeg_order_sum_paid() {
        return fmeg_order_sum_paid;
    }

    public void setFmeg_order_sum_paid(String fmeg_order_sum_paid) {
        this.fmeg_order_sum_paid = fmeg_order_sum_paid;
    }

    public String getFmeg_order_sum_unpaid() {
        return fmeg_order_sum_unpaid;
    }

    public void setFmeg_order_sum_unpaid(String fmeg_order_sum_unpaid) {
        this.fmeg_order_sum_unpaid = fmeg_order_sum_unpaid;
    }

    public String getFmeg_pc_address() {
        return fmeg_pc_address;
    }

    public void setFmeg_pc_address(String fmeg_pc_address) {
        this.fmeg_pc_address = fmeg_pc_address;
    }

    public String getFmeg_qr_img() {
        return fmeg_qr_img;
    }

    public void setFmeg_qr_img(String fmeg_qr_img) {
        this.fmeg_qr_img = fmeg_qr_img;
    }

    public String getFmeg_sett_no_sum() {
        return fmeg_sett_no_sum;
    }

    public void setFmeg_sett_no_sum(String fmeg_sett_no_sum) {
        this.fmeg_sett_no_sum = fmeg_sett_no_sum;
    }

    public String getFmeg_sett_yes_sum() {
        return fmeg_sett_yes_sum;
    }

    public void setFmeg_sett_yes_sum(String fmeg_sett_yes_sum) {
        this.fmeg_sett_yes_sum = fmeg_sett_yes_sum;
    }

    public String getFmeg_sum() {
        return fmeg_sum;
    }

    public void setFmeg_sum(String fmeg_sum) {
        this.fmeg_sum = fmeg_sum;
    }

    public String getFmeg_unbrokerage_sum() {
        return fmeg_unbrokerage_sum;
    }

    public void setFmeg_unbrokerage_sum(String fmeg_unbrokerage_sum) {
        this.fmeg_unbrokerage_sum = fmeg_unbrokerage_sum;
    }


    public String getFmeg_settinte_yes_sum() {
        return fmeg_settinte_yes_sum;
    }

    public void setFmeg_settinte_yes_sum(String fmeg_settinte_yes_sum) {
        this.fmeg_settinte_yes_sum = fmeg_settinte_yes_sum;
    }

    public String getFmeg_settinte_no_sum() {
        return fmeg_settinte_no_sum;
    }

    public void setFmeg_settinte_no_sum(String fmeg_settinte_no_sum) {
        this.fmeg_settinte_no_sum = fmeg_settinte_no_sum;
    }
}
