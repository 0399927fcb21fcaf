/*
 * Carries one flat record of sku_, mer_, log_, sha_ and other values. Its getters and setters each
 * touch exactly one field with no checks or conversion, so stored text, including null, comes back
 * unchanged. Almost every field is a String, even ones such as sku_selling_price, sku_inventory
 * and bar_cut_count, so any arithmetic or comparison on them needs parsing first. has_join_count
 * is the only int.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape.
 * Changing the fields or non-private methods makes instances serialized earlier fail to load.
 */
public class ComDetailBean implements Serializable {

    private String com_cate_name;
    private String sku_property_name;
    private String log_sha_id;
    private String avatar;
    /**
     * Held as one String. The class does no splitting, so breaking it into several values is left
     * to the reader.
     */
    private String sku_imgs;
    /**
     * Integer.parseInt on this throws NumberFormatException for null, an empty string or non-digit
     * text such as "12.0". Callers need a guard before reading it as a number.
     */
    private String sku_inventory;
    private String mer_store_name;
    private String sku_property_vname;
    private String meau_name;
    private String mer_id;
    /**
     * Double.parseDouble and new BigDecimal both throw on null or non-numeric text. Summing as
     * double also loses exactness: 0.1 plus 0.2 gives 0.30000000000000004, while BigDecimal keeps
     * 0.3.
     */
    private String sku_selling_price;
    private String sku_id;
    private String sku_code;
    private String name;
    /**
     * Comparing this with sku_selling_price as Strings uses character order, not numeric order.
     * "100".compareTo("99") is negative, so 100 would sort below 99.
     */
    private String sku_market_price;
    private String com_name;
    /**
     * Stored as raw text, and the class never parses or checks its format. Turning it into a time
     * is left to callers.
     */
    private String log_end_at;
    private String bar_cut_count;
    private String poss_cut;
    private String poss_remain_count;
    private String log_cut_price;
    /**
     * sha_join_count and sha_limit_count are both Strings, so checking one against the other means
     * parsing both. Comparing them as text puts "9" above "10".
     */
    private String sha_join_count;
    private String sha_limit_count;
    /**
     * A String rather than a boolean, so a test on it compares text with equals(). A null value
     * must be handled before calling methods on it.
     */
    private String sha_is_limit;
    private String log_shar_count;
    private String sku_property_vid;
    private String successCount;
    private String sku_conmment_goodnum;
    private String sku_conmment_num;
    /**
     * Kept as text like sku_inventory, so code that branches on it must compare with equals(). A
     * switch on a null String throws NullPointerException.
     */
    private String log_status;
    private String log_ordm_id;

    private String sku_com_id;

    private String log_defeated_type;

    private String phone;

    /**
     * The only int field. It reads 0 when never set, whereas String counts such as sha_join_count
     * read null, so an absent value looks different in each.
     */
    private int has_join_count;
    private String slog_ordm_status;

    /**
     * Returns the stored text as it is; nothing here masks, trims or formats it.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCom_cate_name() {
        return com_cate_name;
    }

    public void setCom_cate_name(String com_cate_name) {
        this.com_cate_name = com_cate_name;
    }

    public String getSku_property_name() {
        return sku_property_name;
    }

    public void setSku_property_name(String sku_property_name) {
        this.sku_property_name = sku_property_name;
    }

    public String getLog_sha_id() {
        return log_sha_id;
    }

    public void setLog_sha_id(String log_sha_id) {
        this.log_sha_id = log_sha_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSku_imgs() {
        return sku_imgs;
    }

    public void setSku_imgs(String sku_imgs) {
        this.sku_imgs = sku_imgs;
    }

    public String getSku_inventory() {
        return sku_inventory;
    }

    public void setSku_inventory(String sku_inventory) {
        this.sku_inventory = sku_inventory;
    }

    public String getMer_store_name() {
        return mer_store_name;
    }

    public void setMer_store_name(String mer_store_name) {
        this.mer_store_name = mer_store_name;
    }

    public String getSku_property_vname() {
        return sku_property_vname;
    }

    public void setSku_property_vname(String sku_property_vname) {
        this.sku_property_vname = sku_property_vname;
    }

    public String getMeau_name() {
        return meau_name;
    }

    public void setMeau_name(String meau_name) {
        this.meau_name = meau_name;
    }

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public String getSku_selling_price() {
        return sku_selling_price;
    }

    public void setSku_selling_price(String sku_selling_price) {
        this.sku_selling_price = sku_selling_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku_market_price() {
        return sku_market_price;
    }

    public void setSku_market_price(String sku_market_price) {
        this.sku_market_price = sku_market_price;
    }

    public String getSku_com_id() {
        return sku_com_id;
    }

    public void setSku_com_id(String sku_com_id) {
        this.sku_com_id = sku_com_id;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getLog_end_at() {
        return log_end_at;
    }

    public void setLog_end_at(String log_end_at) {
        this.log_end_at = log_end_at;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public String getBar_cut_count() {
        return bar_cut_count;
    }

    public void setBar_cut_count(String bar_cut_count) {
        this.bar_cut_count = bar_cut_count;
    }

    public String getPoss_cut() {
        return poss_cut;
    }

    public void setPoss_cut(String poss_cut) {
        this.poss_cut = poss_cut;
    }

    public String getPoss_remain_count() {
        return poss_remain_count;
    }

    public void setPoss_remain_count(String poss_remain_count) {
        this.poss_remain_count = poss_remain_count;
    }

    public String getLog_cut_price() {
        return log_cut_price;
    }

    public void setLog_cut_price(String log_cut_price) {
        this.log_cut_price = log_cut_price;
    }

    public String getSha_join_count() {
        return sha_join_count;
    }

    public void setSha_join_count(String sha_join_count) {
        this.sha_join_count = sha_join_count;
    }

    public String getSha_limit_count() {
        return sha_limit_count;
    }

    public void setSha_limit_count(String sha_limit_count) {
        this.sha_limit_count = sha_limit_count;
    }

    public String getSha_is_limit() {
        return sha_is_limit;
    }

    public void setSha_is_limit(String sha_is_limit) {
        this.sha_is_limit = sha_is_limit;
    }

    public String getLog_shar_count() {
        return log_shar_count;
    }

    public void setLog_shar_count(String log_shar_count) {
        this.log_shar_count = log_shar_count;
    }

    public String getSku_property_vid() {
        return sku_property_vid;
    }

    public void setSku_property_vid(String sku_property_vid) {
        this.sku_property_vid = sku_property_vid;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public String getSku_conmment_goodnum() {
        return sku_conmment_goodnum;
    }

    public void setSku_conmment_goodnum(String sku_conmment_goodnum) {
        this.sku_conmment_goodnum = sku_conmment_goodnum;
    }

    public String getSku_conmment_num() {
        return sku_conmment_num;
    }

    public void setSku_conmment_num(String sku_conmment_num) {
        this.sku_conmment_num = sku_conmment_num;
    }

    public String getLog_status() {
        return log_status;
    }

    public void setLog_status(String log_status) {
        this.log_status = log_status;
    }

    public String getLog_ordm_id() {
        return log_ordm_id;
    }

    public void setLog_ordm_id(String log_ordm_id) {
        this.log_ordm_id = log_ordm_id;
    }

    public String getLog_defeated_type() {
        return log_defeated_type;
    }

    public void setLog_defeated_type(String log_defeated_type) {
        this.log_defeated_type = log_defeated_type;
    }

    public int getHas_join_count() {
        return has_join_count;
    }

    public void setHas_join_count(int has_join_count) {
        this.has_join_count = has_join_count;
    }
}
