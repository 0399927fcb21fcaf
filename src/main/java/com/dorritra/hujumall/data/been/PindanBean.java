/*
 * Carries one Pindan record as a flat Serializable bean with getters and setters and no logic. It
 * holds the record's ids and code, the product it is for, counts, limits and times, the product
 * name, image and price, and a list of member entries. Most fields are Strings even where they
 * hold counts, times or prices, so every numeric comparison or countdown needs the caller to parse
 * them.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class PindanBean implements Serializable {

    private String sha_id;
    private String sha_code;
    private String sha_com_id;
    /**
     * Count, min and max are Strings, so "10" sorts before "9" as text; parse them before
     * comparing.
     */
    private String sha_sku_count;
    private String sha_sku_min;
    private String sha_sku_max;
    /**
     * Start and end times are Strings in whatever format they arrive in, and this class neither
     * parses nor validates them.
     */
    private String sha_start_time;
    private String sha_end_time;
    private String sha_join_count;
    private String sha_join_id;
    private String sha_max_count;
    /**
     * sha_is_limit is a String flag, while sha_limit_count is an int that defaults to 0. A missing
     * count therefore reads as 0, not as absent.
     */
    private String sha_is_limit;
    private int sha_limit_count;
    /**
     * count_all is a String but count_now is an int, so working out how many remain from them
     * means parsing count_all first. poss_remain_count is stored separately and is not derived
     * here.
     */
    private String count_all;
    private int count_now;
    private String sku_imgs;
    private String com_name;
    private String now_price;
    private String is_share;
    private int poss_remain_count;
    private String sha_join_name;
    /**
     * Null until set, so callers iterating it must check. It holds PindanMember entries, the same
     * type PindanDetail uses for its user list.
     */
    private List<PindanMember> log;
    /**
     * Separate from the log_id of each PindanMember in the log list; nothing here links them.
     */
    private String log_id;

    public String getSha_id() {
        return sha_id;
    }

    public void setSha_id(String sha_id) {
        this.sha_id = sha_id;
    }

    public String getSha_code() {
        return sha_code;
    }

    public void setSha_code(String sha_code) {
        this.sha_code = sha_code;
    }

    public String getSha_com_id() {
        return sha_com_id;
    }

    public void setSha_com_id(String sha_com_id) {
        this.sha_com_id = sha_com_id;
    }

    public String getSha_sku_count() {
        return sha_sku_count;
    }

    public void setSha_sku_count(String sha_sku_count) {
        this.sha_sku_count = sha_sku_count;
    }

    public String getSha_sku_min() {
        return sha_sku_min;
    }

    public void setSha_sku_min(String sha_sku_min) {
        this.sha_sku_min = sha_sku_min;
    }

    public String getSha_sku_max() {
        return sha_sku_max;
    }

    public void setSha_sku_max(String sha_sku_max) {
        this.sha_sku_max = sha_sku_max;
    }

    public String getSha_start_time() {
        return sha_start_time;
    }

    public void setSha_start_time(String sha_start_time) {
        this.sha_start_time = sha_start_time;
    }

    public String getSha_end_time() {
        return sha_end_time;
    }

    public void setSha_end_time(String sha_end_time) {
        this.sha_end_time = sha_end_time;
    }

    public String getSha_join_count() {
        return sha_join_count;
    }

    public void setSha_join_count(String sha_join_count) {
        this.sha_join_count = sha_join_count;
    }

    public String getSha_join_id() {
        return sha_join_id;
    }

    public void setSha_join_id(String sha_join_id) {
        this.sha_join_id = sha_join_id;
    }

    public String getSha_max_count() {
        return sha_max_count;
    }

    public void setSha_max_count(String sha_max_count) {
        this.sha_max_count = sha_max_count;
    }

    public String getSha_is_limit() {
        return sha_is_limit;
    }

    public void setSha_is_limit(String sha_is_limit) {
        this.sha_is_limit = sha_is_limit;
    }

    public int getSha_limit_count() {
        return sha_limit_count;
    }

    public void setSha_limit_count(int sha_limit_count) {
        this.sha_limit_count = sha_limit_count;
    }

    public String getCount_all() {
        return count_all;
    }

    public void setCount_all(String count_all) {
        this.count_all = count_all;
    }

    public int getCount_now() {
        return count_now;
    }

    public void setCount_now(int count_now) {
        this.count_now = count_now;
    }

    public String getSku_imgs() {
        return sku_imgs;
    }

    public void setSku_imgs(String sku_imgs) {
        this.sku_imgs = sku_imgs;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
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

    public int getPoss_remain_count() {
        return poss_remain_count;
    }

    public void setPoss_remain_count(int poss_remain_count) {
        this.poss_remain_count = poss_remain_count;
    }

    public String getSha_join_name() {
        return sha_join_name;
    }

    public void setSha_join_name(String sha_join_name) {
        this.sha_join_name = sha_join_name;
    }

    /**
     * Returns the list reference itself, so edits made through it change this bean.
     */
    public List<PindanMember> getLog() {
        return log;
    }

    public void setLog(List<PindanMember> log) {
        this.log = log;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }
}
