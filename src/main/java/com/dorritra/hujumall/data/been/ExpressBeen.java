/*
 * Holds one record as a Serializable bean of sixteen String fields, each with a plain getter and
 * setter that store or return the value unchanged. Even exp_sort and exp_default are text, so
 * sorting or testing them depends on how callers parse or compare the strings.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class ExpressBeen implements Serializable {

    /**
     * All fields default to null, and no accessor trims, validates or converts its value.
     */
    private String exp_id;
    private String exp_company_type_id;
    /**
     * As a String, exp_sort orders by text if compared directly, so "10" sorts before "9"; numeric
     * order needs parsing first.
     */
    private String exp_sort;
    private String exp_company_id;
    private String exp_company_name;
    private String exp_company_type_name;
    private String exp_mer_id;
    /**
     * exp_default is text, so a check must match the exact string stored; calling equals on a null
     * value here throws NullPointerException, while a literal's equals with this value as its
     * argument returns false.
     */
    private String exp_default;
    private String exp_area_id;
    private String exp_desc;
    private String exp_name;
    private String exp_no;
    private String exp_api;
    /**
     * exp_phone_code and exp_phone are stored apart; nothing here joins them into one number.
     */
    private String exp_phone_code;
    private String exp_phone;
    private String exp_web;

    public String getExp_id() {
        return exp_id;
    }

    public void setExp_id(String exp_id) {
        this.exp_id = exp_id;
    }

    public String getExp_company_type_id() {
        return exp_company_type_id;
    }

    public void setExp_company_type_id(String exp_company_type_id) {
        this.exp_company_type_id = exp_company_type_id;
    }

    public String getExp_sort() {
        return exp_sort;
    }

    public void setExp_sort(String exp_sort) {
        this.exp_sort = exp_sort;
    }

    public String getExp_company_id() {
        return exp_company_id;
    }

    public void setExp_company_id(String exp_company_id) {
        this.exp_company_id = exp_company_id;
    }

    public String getExp_company_name() {
        return exp_company_name;
    }

    public void setExp_company_name(String exp_company_name) {
        this.exp_company_name = exp_company_name;
    }

    public String getExp_company_type_name() {
        return exp_company_type_name;
    }

    public void setExp_company_type_name(String exp_company_type_name) {
        this.exp_company_type_name = exp_company_type_name;
    }

    public String getExp_mer_id() {
        return exp_mer_id;
    }

    public void setExp_mer_id(String exp_mer_id) {
        this.exp_mer_id = exp_mer_id;
    }

    public String getExp_default() {
        return exp_default;
    }

    public void setExp_default(String exp_default) {
        this.exp_default = exp_default;
    }

    public String getExp_area_id() {
        return exp_area_id;
    }

    public void setExp_area_id(String exp_area_id) {
        this.exp_area_id = exp_area_id;
    }

    public String getExp_desc() {
        return exp_desc;
    }

    public void setExp_desc(String exp_desc) {
        this.exp_desc = exp_desc;
    }

    public String getExp_name() {
        return exp_name;
    }

    public void setExp_name(String exp_name) {
        this.exp_name = exp_name;
    }

    public String getExp_no() {
        return exp_no;
    }

    public void setExp_no(String exp_no) {
        this.exp_no = exp_no;
    }

    public String getExp_api() {
        return exp_api;
    }

    public void setExp_api(String exp_api) {
        this.exp_api = exp_api;
    }

    public String getExp_phone_code() {
        return exp_phone_code;
    }

    public void setExp_phone_code(String exp_phone_code) {
        this.exp_phone_code = exp_phone_code;
    }

    public String getExp_phone() {
        return exp_phone;
    }

    public void setExp_phone(String exp_phone) {
        this.exp_phone = exp_phone;
    }

    public String getExp_web() {
        return exp_web;
    }

    public void setExp_web(String exp_web) {
        this.exp_web = exp_web;
    }
}
