/*
 * Models one entry of ten text fields as a serializable bean. Each setter overwrites exactly its
 * own field and each getter returns it unchanged, so an instance is only as complete as the
 * setters called on it. Unset fields read back as null.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class MyIntegralBeen implements Serializable {

    /**
     * Creation time is kept as an unparsed String, so any ordering by it depends on the text
     * format it arrives in.
     */
    private String intemy_created_at;
    private String intemy_created_id;
    private String intemy_created_name;
    private String intemy_id;
    private String intemy_shop;
    /**
     * Money and order-number values are text, so comparing or adding them needs parsing first. As
     * strings, "9" compares greater than "10".
     */
    private String intemy_deduction_money;
    private String intemy_deduction_ordernum;
    private String intemy_comment;
    /**
     * intemy_sum is also text and has no link to intemy_deduction_money, and nothing here
     * recomputes one from the other.
     */
    private String intemy_sum;
    private String intemy_other;

    public String getIntemy_id() {
        return intemy_id;
    }

    public void setIntemy_id(String intemy_id) {
        this.intemy_id = intemy_id;
    }

    public String getIntemy_created_at() {
        return intemy_created_at;
    }

    public void setIntemy_created_at(String intemy_created_at) {
        this.intemy_created_at = intemy_created_at;
    }

    public String getIntemy_created_id() {
        return intemy_created_id;
    }

    public void setIntemy_created_id(String intemy_created_id) {
        this.intemy_created_id = intemy_created_id;
    }

    public String getIntemy_created_name() {
        return intemy_created_name;
    }

    public void setIntemy_created_name(String intemy_created_name) {
        this.intemy_created_name = intemy_created_name;
    }

    public String getIntemy_deduction_money() {
        return intemy_deduction_money;
    }

    public void setIntemy_deduction_money(String intemy_deduction_money) {
        this.intemy_deduction_money = intemy_deduction_money;
    }

    public String getIntemy_deduction_ordernum() {
        return intemy_deduction_ordernum;
    }

    public void setIntemy_deduction_ordernum(String intemy_deduction_ordernum) {
        this.intemy_deduction_ordernum = intemy_deduction_ordernum;
    }

    public String getIntemy_shop() {
        return intemy_shop;
    }

    public void setIntemy_shop(String intemy_shop) {
        this.intemy_shop = intemy_shop;
    }

    public String getIntemy_comment() {
        return intemy_comment;
    }

    public void setIntemy_comment(String intemy_comment) {
        this.intemy_comment = intemy_comment;
    }

    public String getIntemy_other() {
        return intemy_other;
    }

    public void setIntemy_other(String intemy_other) {
        this.intemy_other = intemy_other;
    }

    public String getIntemy_sum() {
        return intemy_sum;
    }

    public void setIntemy_sum(String intemy_sum) {
        this.intemy_sum = intemy_sum;
    }
}
