/*
 * Carries one bonus record as mutable fields, each with a getter and setter and no logic. Amounts,
 * counts, ranges and time bounds are all stored as Strings, so any arithmetic or comparison needs
 * parsing by the caller. Two booleans, slected and unable, hold per-instance state that defaults
 * to false. The log_ fields sit beside the bon_ fields in the same object.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so changing the field set changes the computed
 * id and breaks reading data serialized earlier.
 */
public class RedBagBeen implements Serializable {

    private String bon_id;
    private String bon_code;
    /**
     * Counts and money values are Strings. Comparing them as text gives wrong orderings, for
     * example "100" sorting before "20", so parse them before comparing or adding.
     */
    private String bon_count;
    private String bon_count_money;
    private String bon_credits_money;
    private String bon_desc;
    /**
     * The effect start and end values are plain Strings. Nothing here parses them or checks that
     * start precedes end.
     */
    private String bon_effect_end;
    private String bon_effect_start;
    private String bon_goods_credits;
    private String bon_goods_money;
    /**
     * The random range bounds are also text, and no check ensures start is not greater than end.
     */
    private String bon_random_start;
    private String bon_random_end;
    private String bon_receive_order_money;
    private String bon_links;
    private String bon_name;
    private String bon_receive_type;
    /**
     * bon_type is the only int among the bon_ fields. It defaults to 0 when never set.
     */
    private int bon_type;
    private String bon_use_type;
    /**
     * Both flags start false on every new instance and change only through their setters. They are
     * serialized along with the rest of the object.
     */
    private boolean slected;
    private boolean unable;

    public String getLog_bon_money() {
        return log_bon_money;
    }

    public void setLog_bon_money(String log_bon_money) {
        this.log_bon_money = log_bon_money;
    }

    /**
     * log_bon_money is a String like the other amounts, independent of bon_count_money and
     * bon_goods_money.
     */
    private String log_bon_money;

    public String getBon_use_ids() {
        return bon_use_ids;
    }

    public void setBon_use_ids(String bon_use_ids) {
        this.bon_use_ids = bon_use_ids;
    }

    /**
     * bon_use_ids is a single String. Any splitting into separate ids is left to callers.
     */
    private String bon_use_ids;


    public String getLog_order_code() {
        return log_order_code;
    }

    public void setLog_order_code(String log_order_code) {
        this.log_order_code = log_order_code;
    }

    private String log_order_code;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    private String log_id;


    public String getBon_id() {
        return bon_id;
    }

    public void setBon_id(String bon_id) {
        this.bon_id = bon_id;
    }

    public String getBon_code() {
        return bon_code;
    }

    public void setBon_code(String bon_code) {
        this.bon_code = bon_code;
    }

    public String getBon_count() {
        return bon_count;
    }

    public void setBon_count(String bon_count) {
        this.bon_count = bon_count;
    }

    public String getBon_count_money() {
        return bon_count_money;
    }

    public void setBon_count_money(String bon_count_money) {
        this.bon_count_money = bon_count_money;
    }

    public String getBon_credits_money() {
        return bon_credits_money;
    }

    public void setBon_credits_money(String bon_credits_money) {
        this.bon_credits_money = bon_credits_money;
    }

    public String getBon_desc() {
        return bon_desc;
    }

    public void setBon_desc(String bon_desc) {
        this.bon_desc = bon_desc;
    }

    public String getBon_effect_end() {
        return bon_effect_end;
    }

    public void setBon_effect_end(String bon_effect_end) {
        this.bon_effect_end = bon_effect_end;
    }

    public String getBon_effect_start() {
        return bon_effect_start;
    }

    public void setBon_effect_start(String bon_effect_start) {
        this.bon_effect_start = bon_effect_start;
    }

    public String getBon_goods_credits() {
        return bon_goods_credits;
    }

    public void setBon_goods_credits(String bon_goods_credits) {
        this.bon_goods_credits = bon_goods_credits;
    }

    public String getBon_goods_money() {
        return bon_goods_money;
    }

    public void setBon_goods_money(String bon_goods_money) {
        this.bon_goods_money = bon_goods_money;
    }

    public String getBon_random_start() {
        return bon_random_start;
    }

    public void setBon_random_start(String bon_random_start) {
        this.bon_random_start = bon_random_start;
    }

    public String getBon_random_end() {
        return bon_random_end;
    }

    public void setBon_random_end(String bon_random_end) {
        this.bon_random_end = bon_random_end;
    }

    public String getBon_receive_order_money() {
        return bon_receive_order_money;
    }

    public void setBon_receive_order_money(String bon_receive_order_money) {
        this.bon_receive_order_money = bon_receive_order_money;
    }

    public String getBon_links() {
        return bon_links;
    }

    public void setBon_links(String bon_links) {
        this.bon_links = bon_links;
    }

    public String getBon_name() {
        return bon_name;
    }

    public void setBon_name(String bon_name) {
        this.bon_name = bon_name;
    }

    public String getBon_receive_type() {
        return bon_receive_type;
    }

    public void setBon_receive_type(String bon_receive_type) {
        this.bon_receive_type = bon_receive_type;
    }

    public int getBon_type() {
        return bon_type;
    }

    public void setBon_type(int bon_type) {
        this.bon_type = bon_type;
    }

    public String getBon_use_type() {
        return bon_use_type;
    }

    public void setBon_use_type(String bon_use_type) {
        this.bon_use_type = bon_use_type;
    }

    /**
     * Under JavaBeans naming, this boolean getter exposes a property called "slected", spelled
     * exactly as the field is.
     */
    public boolean isSlected() {
        return slected;
    }

    public void setSlected(boolean slected) {
        this.slected = slected;
    }

    public boolean isUnable() {
        return unable;
    }

    public void setUnable(boolean unable) {
        this.unable = unable;
    }

    public String getLog_ordm_id() {
        return log_ordm_id;
    }

    public void setLog_ordm_id(String log_ordm_id) {
        this.log_ordm_id = log_ordm_id;
    }

    /**
     * Declared at the end of the class, but it is a normal instance field like the others and
     * starts null.
     */
    private String log_ordm_id;
}
