/*
 * Describes one bargain offer and the user's state in it: ids, the product, SKU count and bounds,
 * cut bounds and count, start and end times, share and limit flags, counts, name, image, current
 * price, remaining count and a log id. Most values are Strings; four are ints that start at 0 on a
 * fresh object. Accessors only store and return, so nothing here checks that a minimum is below
 * its maximum or that the times are in order.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class BargainBean implements Serializable {



    private String bar_id;
    private String bar_code;
    private String bar_com_id;
    private String bar_sku_count;
    /**
     * Bounds are text, so compare them only after parsing: as strings "10" sorts before "9".
     */
    private String bar_sku_min;
    private String bar_sku_max;
    /**
     * Same text bounds as the SKU pair; nothing checks min is below max.
     */
    private String bar_cut_min;
    private String bar_cut_max;
    /**
     * Text, unlike the int counts further down; parse before counting.
     */
    private String bar_cut_count;
    /**
     * Times stay unparsed text.
     */
    private String bar_start_time;
    private String bar_end_time;

    /**
     * Flag held as text; compare by string equality.
     */
    private String is_share;



    /**
     * Text flag, while bar_limit_count is an int; nothing here ties the two.
     */
    private String bar_is_limit;

    /**
     * Both counts default to 0 on a fresh object and are changed only by their setters.
     */
    private int bar_limit_count;
    private int bar_rep_count;
    private String com_name;
    private String sku_imgs;
    /**
     * Price as text; parse it as a decimal before arithmetic.
     */
    private String now_price;
    /**
     * Int with no bounds check, so a negative value is stored as given.
     */
    private int poss_remain_count;
    /**
     * Text id, the same type as BargainResult's log_id, so the two match by string equality.
     */
    private String log_id;

    /**
     * A count held as text, unlike the int counts above.
     */
    private String count_all;

    public String getBar_id() {
        return bar_id;
    }

    public void setBar_id(String bar_id) {
        this.bar_id = bar_id;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getBar_com_id() {
        return bar_com_id;
    }

    public void setBar_com_id(String bar_com_id) {
        this.bar_com_id = bar_com_id;
    }

    public String getBar_sku_count() {
        return bar_sku_count;
    }

    public void setBar_sku_count(String bar_sku_count) {
        this.bar_sku_count = bar_sku_count;
    }

    public String getBar_sku_min() {
        return bar_sku_min;
    }

    public void setBar_sku_min(String bar_sku_min) {
        this.bar_sku_min = bar_sku_min;
    }

    public String getBar_sku_max() {
        return bar_sku_max;
    }

    public void setBar_sku_max(String bar_sku_max) {
        this.bar_sku_max = bar_sku_max;
    }

    public String getBar_cut_min() {
        return bar_cut_min;
    }

    public void setBar_cut_min(String bar_cut_min) {
        this.bar_cut_min = bar_cut_min;
    }

    public String getBar_cut_max() {
        return bar_cut_max;
    }

    public void setBar_cut_max(String bar_cut_max) {
        this.bar_cut_max = bar_cut_max;
    }

    public String getBar_cut_count() {
        return bar_cut_count;
    }

    public void setBar_cut_count(String bar_cut_count) {
        this.bar_cut_count = bar_cut_count;
    }

    public int getBar_rep_count() {
        return bar_rep_count;
    }

    public void setBar_rep_count(int bar_rep_count) {
        this.bar_rep_count = bar_rep_count;
    }

    public String getBar_start_time() {
        return bar_start_time;
    }

    public void setBar_start_time(String bar_start_time) {
        this.bar_start_time = bar_start_time;
    }

    public String getBar_end_time() {
        return bar_end_time;
    }

    public void setBar_end_time(String bar_end_time) {
        this.bar_end_time = bar_end_time;
    }

    public String getBar_is_limit() {
        return bar_is_limit;
    }

    public void setBar_is_limit(String bar_is_limit) {
        this.bar_is_limit = bar_is_limit;
    }

    public int getBar_limit_count() {
        return bar_limit_count;
    }

    public void setBar_limit_count(int bar_limit_count) {
        this.bar_limit_count = bar_limit_count;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getSku_imgs() {
        return sku_imgs;
    }

    public void setSku_imgs(String sku_imgs) {
        this.sku_imgs = sku_imgs;
    }

    public String getNow_price() {
        return now_price;
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public void setPoss_remain_count(int poss_remain_count) {
        this.poss_remain_count = poss_remain_count;
    }

    public int getPoss_remain_count() {
        return poss_remain_count;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getCount_all() {
        return count_all;
    }

    public void setCount_all(String count_all) {
        this.count_all = count_all;
    }
}
