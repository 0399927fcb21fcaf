/*
 * Describes one entry with ten text fields in a serializable bean. Its plain accessors do no
 * parsing or checking, so every field stays null until its setter runs.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class NavigationBarBeen implements Serializable {

    private String bar_id;
    private String bar_img;
    private String bar_describe;
    private String bar_link;
    private String bar_name;
    private String bar_param;
    /**
     * bar_platform_type and bar_platform_typename are stored separately, so updating one leaves
     * the other as it was.
     */
    private String bar_platform_type;
    private String bar_platform_typename;
    /**
     * The sort key is text, and compared as strings "10" sorts before "9". Ordering entries
     * numerically needs Integer.parseInt first, which throws on null or non-digit values.
     */
    private String bar_sort;
    /**
     * Creation time stays a raw String, and no date parsing or format check happens here.
     */
    private String bar_created_at;

    public String getBar_id() {
        return bar_id;
    }

    public void setBar_id(String bar_id) {
        this.bar_id = bar_id;
    }

    public String getBar_img() {
        return bar_img;
    }

    public void setBar_img(String bar_img) {
        this.bar_img = bar_img;
    }

    public String getBar_describe() {
        return bar_describe;
    }

    public void setBar_describe(String bar_describe) {
        this.bar_describe = bar_describe;
    }

    public String getBar_link() {
        return bar_link;
    }

    public void setBar_link(String bar_link) {
        this.bar_link = bar_link;
    }

    public String getBar_name() {
        return bar_name;
    }

    public void setBar_name(String bar_name) {
        this.bar_name = bar_name;
    }

    public String getBar_param() {
        return bar_param;
    }

    public void setBar_param(String bar_param) {
        this.bar_param = bar_param;
    }

    public String getBar_platform_type() {
        return bar_platform_type;
    }

    public void setBar_platform_type(String bar_platform_type) {
        this.bar_platform_type = bar_platform_type;
    }

    public String getBar_platform_typename() {
        return bar_platform_typename;
    }

    public void setBar_platform_typename(String bar_platform_typename) {
        this.bar_platform_typename = bar_platform_typename;
    }

    public String getBar_sort() {
        return bar_sort;
    }

    public void setBar_sort(String bar_sort) {
        this.bar_sort = bar_sort;
    }

    public String getBar_created_at() {
        return bar_created_at;
    }

    public void setBar_created_at(String bar_created_at) {
        this.bar_created_at = bar_created_at;
    }
}
