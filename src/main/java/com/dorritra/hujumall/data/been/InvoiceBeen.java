/*
 * Holds one invoice profile: title, tax number, bank name and account, company address, phone and
 * owner id as Strings, with the type and the default marker as ints. Reference fields stay null
 * and the int fields stay 0 until their setters run.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class InvoiceBeen implements Serializable {
    private String inv_bank_name;
    private String inv_bank_no;
    private String inv_company_address;
    /**
     * An int marker, so an unset bean reads 0 whatever value the data uses to mark the default
     * invoice.
     */
    private int inv_default;
    private String inv_duty_no;
    private String inv_id;
    private String inv_phone;
    private String inv_title;
    /**
     * The class defines no names for the type values, so callers compare the raw numbers, and an
     * unset bean reads 0.
     */
    private int inv_type;
    private String inv_user_id;

    public String getInv_bank_name() {
        return inv_bank_name;
    }

    public void setInv_bank_name(String inv_bank_name) {
        this.inv_bank_name = inv_bank_name;
    }

    public String getInv_bank_no() {
        return inv_bank_no;
    }

    public void setInv_bank_no(String inv_bank_no) {
        this.inv_bank_no = inv_bank_no;
    }

    public String getInv_company_address() {
        return inv_company_address;
    }

    public void setInv_company_address(String inv_company_address) {
        this.inv_company_address = inv_company_address;
    }

    public int getInv_default() {
        return inv_default;
    }

    public void setInv_default(int inv_default) {
        this.inv_default = inv_default;
    }

    public String getInv_duty_no() {
        return inv_duty_no;
    }

    public void setInv_duty_no(String inv_duty_no) {
        this.inv_duty_no = inv_duty_no;
    }

    public String getInv_id() {
        return inv_id;
    }

    public void setInv_id(String inv_id) {
        this.inv_id = inv_id;
    }

    public String getInv_phone() {
        return inv_phone;
    }

    public void setInv_phone(String inv_phone) {
        this.inv_phone = inv_phone;
    }

    public String getInv_title() {
        return inv_title;
    }

    public void setInv_title(String inv_title) {
        this.inv_title = inv_title;
    }

    public int getInv_type() {
        return inv_type;
    }

    public void setInv_type(int inv_type) {
        this.inv_type = inv_type;
    }

    public String getInv_user_id() {
        return inv_user_id;
    }

    public void setInv_user_id(String inv_user_id) {
        this.inv_user_id = inv_user_id;
    }
}
