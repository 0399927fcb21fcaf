/*
 * Holds one message record: text fields, an int status and an int count, each reachable both as a
 * public field and through a getter and setter pair. It does not implement Serializable, so it
 * cannot be passed where a Serializable is required.
 */
package com.dorritra.hujumall.data.been;

public class SystemMessage {

    public String log_user_id;
    public String log_title;
    public String log_content;
    /**
     * Because this is an int, an unset status reads as 0 rather than null, and a caller cannot
     * tell unset from a real 0.
     */
    public int log_status;
    public String log_type;
    public String log_id;
    public String log_rec_id;
    public String log_create_time;
    /**
     * Also an int starting at 0; the setter accepts any value, negatives included, without checks.
     */
    public int count;

    public String getLog_user_id() {
        return log_user_id;
    }

    public void setLog_user_id(String log_user_id) {
        this.log_user_id = log_user_id;
    }

    public String getLog_title() {
        return log_title;
    }

    public void setLog_title(String log_title) {
        this.log_title = log_title;
    }

    public String getLog_content() {
        return log_content;
    }

    public void setLog_content(String log_content) {
        this.log_content = log_content;
    }

    public int getLog_status() {
        return log_status;
    }

    public void setLog_status(int log_status) {
        this.log_status = log_status;
    }

    public String getLog_type() {
        return log_type;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getLog_rec_id() {
        return log_rec_id;
    }

    public void setLog_rec_id(String log_rec_id) {
        this.log_rec_id = log_rec_id;
    }

    public String getLog_create_time() {
        return log_create_time;
    }

    public void setLog_create_time(String log_create_time) {
        this.log_create_time = log_create_time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
