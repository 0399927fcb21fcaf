/*
 * Holds one activity record with its identifiers, name, time-slot fields, date and time bounds,
 * and the goods list offered in it, exposed only through plain getters and setters. Every scalar
 * field is a String with no parsing or validation, so date and time values keep whatever text was
 * stored, and any comparison of them is left to callers. The object is Serializable, so the
 * goodsList and each of its elements must also be serializable when an instance is written.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;
import java.util.List;

public class SecKillBeen implements Serializable {
    /**
     * All fields start as null until a setter runs, and no constructor or setter supplies a
     * default or rejects an empty value.
     */
    private String act_id;
    private String act_code;
    private String act_date;
    private String time_start;
    private String act_com_ids;
    private String act_name;
    private String act_time_id;
    private String act_time_name;
    private String time_end;
    private String prom_time_end;
    private String prom_time_start;
    private String act_date_end;
    private String act_date_start;
    /**
     * This list is set and returned by reference, so the list passed to setGoodsList is the one
     * getGoodsList returns, and changes made through either side show up in this object.
     */
    private List<CommoditySku_S> goodsList;

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getAct_code() {
        return act_code;
    }

    public void setAct_code(String act_code) {
        this.act_code = act_code;
    }

    public String getAct_date() {
        return act_date;
    }

    public void setAct_date(String act_date) {
        this.act_date = act_date;
    }

    public String getAct_com_ids() {
        return act_com_ids;
    }

    public void setAct_com_ids(String act_com_ids) {
        this.act_com_ids = act_com_ids;
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public String getAct_time_id() {
        return act_time_id;
    }

    public void setAct_time_id(String act_time_id) {
        this.act_time_id = act_time_id;
    }

    public String getAct_time_name() {
        return act_time_name;
    }

    public void setAct_time_name(String act_time_name) {
        this.act_time_name = act_time_name;
    }

    /**
     * time_start and time_end are stored independently, and no check keeps the start before the
     * end; the same holds for the prom_ and act_date_ pairs.
     */
    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public List<CommoditySku_S> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CommoditySku_S> goodsList) {
        this.goodsList = goodsList;
    }

    public String getProm_time_end() {
        return prom_time_end;
    }

    public void setProm_time_end(String prom_time_end) {
        this.prom_time_end = prom_time_end;
    }

    public String getProm_time_start() {
        return prom_time_start;
    }

    public void setProm_time_start(String prom_time_start) {
        this.prom_time_start = prom_time_start;
    }

    public String getAct_date_end() {
        return act_date_end;
    }

    public void setAct_date_end(String act_date_end) {
        this.act_date_end = act_date_end;
    }

    public String getAct_date_start() {
        return act_date_start;
    }

    public void setAct_date_start(String act_date_start) {
        this.act_date_start = act_date_start;
    }
}
