/*
 * Holds twelve String fields with getter and setter pairs and no other logic. It is Serializable
 * without a declared serialVersionUID, so the runtime computes the stream version from the class
 * members and any member change alters it.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 *  活动列表
 */
public class TreasureHunt implements Serializable{

    /**
     * Each field starts as null and is stored exactly as passed to its setter, with no trimming or
     * validation.
     */
    private String th_id;
    private String th_code_id;
    /**
     * The three date fields are plain strings; compareTo orders them character by character, which
     * matches time order only when every value uses the same fixed-width format.
     */
    private String th_date;
    private String th_start_date;
    private String th_end_date;
    private String th_advertising_img;
    private String th_explain;
    private String th_rule_explain;
    /**
     * Named without the th_ prefix, unlike its neighbours, and reached through getTime_remaining
     * and setTime_remaining; it is stored text, not computed from the start and end dates.
     */
    private String time_remaining;
    private String th_statusname;
    private String th_name;
    private String th_link_rul;

    public String getTh_id() {
        return th_id;
    }

    public void setTh_id(String th_id) {
        this.th_id = th_id;
    }

    public String getTh_code_id() {
        return th_code_id;
    }

    public void setTh_code_id(String th_code_id) {
        this.th_code_id = th_code_id;
    }

    public String getTh_name() {
        return th_name;
    }

    public void setTh_name(String th_name) {
        this.th_name = th_name;
    }

    public String getTh_date() {
        return th_date;
    }

    public void setTh_date(String th_date) {
        this.th_date = th_date;
    }

    public String getTh_start_date() {
        return th_start_date;
    }

    public void setTh_start_date(String th_start_date) {
        this.th_start_date = th_start_date;
    }

    public String getTh_end_date() {
        return th_end_date;
    }

    public void setTh_end_date(String th_end_date) {
        this.th_end_date = th_end_date;
    }

    public String getTh_advertising_img() {
        return th_advertising_img;
    }

    public void setTh_advertising_img(String th_advertising_img) {
        this.th_advertising_img = th_advertising_img;
    }

    public String getTh_explain() {
        return th_explain;
    }

    public void setTh_explain(String th_explain) {
        this.th_explain = th_explain;
    }

    public String getTh_rule_explain() {
        return th_rule_explain;
    }

    public void setTh_rule_explain(String th_rule_explain) {
        this.th_rule_explain = th_rule_explain;
    }

    public String getTh_statusname() {
        return th_statusname;
    }

    public void setTh_statusname(String th_statusname) {
        this.th_statusname = th_statusname;
    }

    public String getTime_remaining() {
        return time_remaining;
    }

    public void setTime_remaining(String time_remaining) {
        this.time_remaining = time_remaining;
    }

    public String getTh_link_rul() {
        return th_link_rul;
    }

    public void setTh_link_rul(String th_link_rul) {
        this.th_link_rul = th_link_rul;
    }
}
