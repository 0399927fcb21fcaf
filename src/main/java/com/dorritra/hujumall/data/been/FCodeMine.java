/*
 * Holds one record as a Serializable bean of sixteen String fields, with plain getters and setters
 * that neither validate nor convert. Numeric-looking values such as fme_price and the integral
 * fields are kept as text, so sums or comparisons need parsing by the caller.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class FCodeMine implements Serializable{

    /**
     * Each field is null until its setter is called.
     */
    private String fme_id;
    private String avatar;
    private String fme_code_id;
    private String fme_effective_time;
    private String fme_generalize_integral;
    /**
     * fme_is_fcode and fme_is_valid are Strings rather than booleans, so a check must compare
     * their text and handle null.
     */
    private String fme_is_fcode;
    private String fme_is_valid;
    private String fme_name;
    /**
     * fme_phone and the phone field below are separate; setting one does not update the other.
     */
    private String fme_phone;
    /**
     * fme_price as a String compares by text, so "100" sorts before "20" unless it is parsed to a
     * number first.
     */
    private String fme_price;
    private String fme_shop_integral;
    /**
     * fme_source and fme_sourcename are independent; nothing keeps a source value and its name in
     * step.
     */
    private String fme_source;
    private String fme_sourcename;
    private String fme_task_integral;
    private String phone;
    /**
     * fme_effective_end_time is separate from fme_effective_time; no ordering between the two is
     * checked here.
     */
    private String fme_effective_end_time;

    public String getFme_id() {
        return fme_id;
    }

    public void setFme_id(String fme_id) {
        this.fme_id = fme_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFme_code_id() {
        return fme_code_id;
    }

    public void setFme_code_id(String fme_code_id) {
        this.fme_code_id = fme_code_id;
    }

    public String getFme_effective_time() {
        return fme_effective_time;
    }

    public void setFme_effective_time(String fme_effective_time) {
        this.fme_effective_time = fme_effective_time;
    }

    public String getFme_generalize_integral() {
        return fme_generalize_integral;
    }

    public void setFme_generalize_integral(String fme_generalize_integral) {
        this.fme_generalize_integral = fme_generalize_integral;
    }

    public String getFme_is_fcode() {
        return fme_is_fcode;
    }

    public void setFme_is_fcode(String fme_is_fcode) {
        this.fme_is_fcode = fme_is_fcode;
    }

    public String getFme_is_valid() {
        return fme_is_valid;
    }

    public void setFme_is_valid(String fme_is_valid) {
        this.fme_is_valid = fme_is_valid;
    }

    public String getFme_name() {
        return fme_name;
    }

    public void setFme_name(String fme_name) {
        this.fme_name = fme_name;
    }

    public String getFme_phone() {
        return fme_phone;
    }

    public void setFme_phone(String fme_phone) {
        this.fme_phone = fme_phone;
    }

    public String getFme_price() {
        return fme_price;
    }

    public void setFme_price(String fme_price) {
        this.fme_price = fme_price;
    }

    public String getFme_shop_integral() {
        return fme_shop_integral;
    }

    public void setFme_shop_integral(String fme_shop_integral) {
        this.fme_shop_integral = fme_shop_integral;
    }

    public String getFme_source() {
        return fme_source;
    }

    public void setFme_source(String fme_source) {
        this.fme_source = fme_source;
    }

    public String getFme_sourcename() {
        return fme_sourcename;
    }

    public void setFme_sourcename(String fme_sourcename) {
        this.fme_sourcename = fme_sourcename;
    }

    public String getFme_task_integral() {
        return fme_task_integral;
    }

    public void setFme_task_integral(String fme_task_integral) {
        this.fme_task_integral = fme_task_integral;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFme_effective_end_time() {
        return fme_effective_end_time;
    }

    public void setFme_effective_end_time(String fme_effective_end_time) {
        this.fme_effective_end_time = fme_effective_end_time;
    }
}
