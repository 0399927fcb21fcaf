/*
 * Records one share log entry: its own ids, a user, commodity and SKU id, creation, end and buy
 * times, share and join counts, status, type and defeated-type codes, log_cut_price and poss_cut,
 * an address id and an order status. Most values are Strings passed through untouched, while
 * log_residue_count and has_join_count are ints. The accessors simply read and write the fields,
 * with no validation and no link between one field and another.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class ShareLog implements Serializable {
    /**
     * String fields start as null and the two int fields start at 0, so a zero count cannot be
     * told apart from a count that was never set.
     */
    private String log_id;
    private String log_sha_id;
    private String poss_cut;
    private String log_user_id;
    private String log_com_id;
    private String log_sku_id;
    /**
     * log_created_at, log_end_at and log_buy_time are plain strings, and no order between them is
     * checked, so any time comparison needs parsing by the caller.
     */
    private String log_created_at;
    private String log_end_at;
    /**
     * log_shar_count is a String while log_residue_count and has_join_count are ints, so only the
     * latter two can be used in arithmetic without parsing, and nothing here ties the share count
     * to the residue.
     */
    private String log_shar_count;
    private String log_status;
    private String log_type;
    private String log_cut_price;
    private String log_buy_time;
    private String log_adr_id;
    /**
     * This count is not kept in step with any other count here, and the setter does no range
     * check, so a negative value is stored as given.
     */
    private int log_residue_count;
    private String log_defeated_type;
    private int has_join_count;
    private String slog_ordm_status;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getLog_sha_id() {
        return log_sha_id;
    }

    public void setLog_sha_id(String log_sha_id) {
        this.log_sha_id = log_sha_id;
    }

    public String getLog_user_id() {
        return log_user_id;
    }

    public void setLog_user_id(String log_user_id) {
        this.log_user_id = log_user_id;
    }

    public String getLog_com_id() {
        return log_com_id;
    }

    public void setLog_com_id(String log_com_id) {
        this.log_com_id = log_com_id;
    }

    public String getLog_sku_id() {
        return log_sku_id;
    }

    public void setLog_sku_id(String log_sku_id) {
        this.log_sku_id = log_sku_id;
    }

    public String getLog_created_at() {
        return log_created_at;
    }

    public void setLog_created_at(String log_created_at) {
        this.log_created_at = log_created_at;
    }

    public String getLog_end_at() {
        return log_end_at;
    }

    public void setLog_end_at(String log_end_at) {
        this.log_end_at = log_end_at;
    }

    public String getLog_shar_count() {
        return log_shar_count;
    }

    public void setLog_shar_count(String log_shar_count) {
        this.log_shar_count = log_shar_count;
    }

    public String getLog_status() {
        return log_status;
    }

    public void setLog_status(String log_status) {
        this.log_status = log_status;
    }

    public String getLog_type() {
        return log_type;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public String getLog_cut_price() {
        return log_cut_price;
    }

    public void setLog_cut_price(String log_cut_price) {
        this.log_cut_price = log_cut_price;
    }

    public String getLog_buy_time() {
        return log_buy_time;
    }

    public void setLog_buy_time(String log_buy_time) {
        this.log_buy_time = log_buy_time;
    }

    public String getLog_adr_id() {
        return log_adr_id;
    }

    public void setLog_adr_id(String log_adr_id) {
        this.log_adr_id = log_adr_id;
    }

    public int getLog_residue_count() {
        return log_residue_count;
    }

    public void setLog_residue_count(int log_residue_count) {
        this.log_residue_count = log_residue_count;
    }

    public String getPoss_cut() {
        return poss_cut;
    }

    public void setPoss_cut(String poss_cut) {
        this.poss_cut = poss_cut;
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

    public String getSlog_ordm_status() {
        return slog_ordm_status;
    }

    public void setSlog_ordm_status(String slog_ordm_status) {
        this.slog_ordm_status = slog_ordm_status;
    }
}
