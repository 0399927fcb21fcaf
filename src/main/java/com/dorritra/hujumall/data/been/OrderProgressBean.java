/*
 * Holds one entry of an order's progress log as nine String fields with matching getters and
 * setters, and does no parsing, checking or formatting of its own.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization covers the whole object without extra
 * code.
 */
public class OrderProgressBean implements Serializable {

    /**
     * Every field stays null until its setter runs or a deserializer fills it, so readers must
     * handle null.
     */
    private String log_id;
    private String log_content;
    private String log_node_type;
    private String log_node_name;
    private String log_ord_id;
    private String log_ordm_id;
    /**
     * Kept as a String, so any ordering or date arithmetic needs the caller to parse it. Comparing
     * raw strings orders them by characters, not by time.
     */
    private String log_time;
    private String log_ord_username;
    private String log_user_name;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getLog_content() {
        return log_content;
    }

    public void setLog_content(String log_content) {
        this.log_content = log_content;
    }

    public String getLog_node_type() {
        return log_node_type;
    }

    public void setLog_node_type(String log_node_type) {
        this.log_node_type = log_node_type;
    }

    public String getLog_node_name() {
        return log_node_name;
    }

    public void setLog_node_name(String log_node_name) {
        this.log_node_name = log_node_name;
    }

    public String getLog_ord_id() {
        return log_ord_id;
    }

    public void setLog_ord_id(String log_ord_id) {
        this.log_ord_id = log_ord_id;
    }

    public String getLog_ordm_id() {
        return log_ordm_id;
    }

    public void setLog_ordm_id(String log_ordm_id) {
        this.log_ordm_id = log_ordm_id;
    }

    public String getLog_time() {
        return log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public String getLog_ord_username() {
        return log_ord_username;
    }

    public void setLog_ord_username(String log_ord_username) {
        this.log_ord_username = log_ord_username;
    }

    public String getLog_user_name() {
        return log_user_name;
    }

    public void setLog_user_name(String log_user_name) {
        this.log_user_name = log_user_name;
    }
}
