/*
 * One search keyword made of an id and a display name, both Strings and null until set; kwd_name
 * is declared between the accessors but behaves like any other field.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class HotWords implements Serializable {
    private String kwd_id;

    public String getKwd_id() {
        return kwd_id;
    }

    public void setKwd_id(String kwd_id) {
        this.kwd_id = kwd_id;
    }

    private String kwd_name;

    public String getKwd_name() {
        return kwd_name;
    }

    public void setKwd_name(String kwd_name) {
        this.kwd_name = kwd_name;
    }
}
