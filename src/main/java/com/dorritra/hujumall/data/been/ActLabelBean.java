/*
 * Plain serializable holder for one activity label: seven String fields, each read and written
 * only through its own getter and setter pair, with no checks, defaults or derived values.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class ActLabelBean implements Serializable{

    /**
     * Every field, the id and both times included, is kept as raw text; nothing here parses or
     * validates it, so any numeric or time comparison needs parsing first.
     */
    private String tag_id;

    private String tag_img;
    /**
     * Despite the flag-like name this is a String, so it is tested by string comparison, not as a
     * boolean.
     */
    private String tag_is_long;
    private String tag_location;
    private String tag_name;
    private String tag_time_end;
    private String tag_time_start;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_img() {
        return tag_img;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }

    public String getTag_is_long() {
        return tag_is_long;
    }

    public void setTag_is_long(String tag_is_long) {
        this.tag_is_long = tag_is_long;
    }

    public String getTag_location() {
        return tag_location;
    }

    public void setTag_location(String tag_location) {
        this.tag_location = tag_location;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_time_start() {
        return tag_time_start;
    }

    public void setTag_time_start(String tag_time_start) {
        this.tag_time_start = tag_time_start;
    }

    public String getTag_time_end() {
        return tag_time_end;
    }

    public void setTag_time_end(String tag_time_end) {
        this.tag_time_end = tag_time_end;
    }
}
