/*
 * Describes one member entry of a Pindan as Strings: name, phone, avatar, join counts, times, cut
 * prices, an order status and a user id. PindanBean's log list and PindanDetail's user list both
 * hold this type. No method here computes or checks anything.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class PindanMember implements Serializable {

    private String name;
    private String phone;
    private String avatar;
    /**
     * Counts are Strings, so has_join_count and sha_join_count need parsing before any arithmetic
     * or comparison.
     */
    private String sha_join_count;
    /**
     * End and buy times are Strings, and no parsing happens here.
     */
    private String log_end_at;
    private String sha_id;
    private String log_id;
    private String has_join_count;
    private String slog_type;
    /**
     * The two cut price fields, log_cut_price and slog_cut_price, are Strings kept apart; nothing
     * here relates one to the other.
     */
    private String log_cut_price;
    private String log_buy_time;
    private String slog_cut_price;
    /**
     * A String status with no meaning assigned here.
     */
    private String slog_ordm_status;
    private String user_id;

    /**
     * Leaves every field null.
     */
    public PindanMember() {
    }

    /**
     * Builds an entry with only the avatar set and every other field null, so code showing such
     * entries must handle a null name, phone and ids.
     */
    public PindanMember(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSha_join_count() {
        return sha_join_count;
    }

    public void setSha_join_count(String sha_join_count) {
        this.sha_join_count = sha_join_count;
    }

    public String getLog_end_at() {
        return log_end_at;
    }

    public void setLog_end_at(String log_end_at) {
        this.log_end_at = log_end_at;
    }

    public String getSha_id() {
        return sha_id;
    }

    public void setSha_id(String sha_id) {
        this.sha_id = sha_id;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getHas_join_count() {
        return has_join_count;
    }

    public void setHas_join_count(String has_join_count) {
        this.has_join_count = has_join_count;
    }

    public String getSlog_type() {
        return slog_type;
    }

    public void setSlog_type(String slog_type) {
        this.slog_type = slog_type;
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

    public String getSlog_cut_price() {
        return slog_cut_price;
    }

    public void setSlog_cut_price(String slog_cut_price) {
        this.slog_cut_price = slog_cut_price;
    }

    public String getSlog_ordm_status() {
        return slog_ordm_status;
    }

    public void setSlog_ordm_status(String slog_ordm_status) {
        this.slog_ordm_status = slog_ordm_status;
    }

    /**
     * Returned as stored, and null until set.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
