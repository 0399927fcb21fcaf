/*
 * Holds one points record as text fields: the change amount, an explanation, the creator's name
 * and id, a creation time, a type and a source. No field is parsed or validated, so every value
 * arrives and leaves exactly as set, and any field never set reads as null.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class IntegralBeen implements Serializable {
    private String ire_name;
    private String ire_id;
    /**
     * The change is text, so totalling records needs a parse, and a null or non-numeric value
     * throws there.
     */
    private String ire_change;
    private String ire_change_explain;
    /**
     * The time is a plain String, so sorting records by it is chronological only if every value
     * uses the same fixed-width format.
     */
    private String ire_created_at;
    private String ire_created_name;
    private String ire_created_id;
    private String ire_type;
    private String ire_source;

    public String getIre_change() {
        return ire_change;
    }

    public void setIre_change(String ire_change) {
        this.ire_change = ire_change;
    }

    public String getIre_change_explain() {
        return ire_change_explain;
    }

    public void setIre_change_explain(String ire_change_explain) {
        this.ire_change_explain = ire_change_explain;
    }

    public String getIre_created_at() {
        return ire_created_at;
    }

    public void setIre_created_at(String ire_created_at) {
        this.ire_created_at = ire_created_at;
    }

    public String getIre_created_id() {
        return ire_created_id;
    }

    public void setIre_created_id(String ire_created_id) {
        this.ire_created_id = ire_created_id;
    }

    public String getIre_created_name() {
        return ire_created_name;
    }

    public void setIre_created_name(String ire_created_name) {
        this.ire_created_name = ire_created_name;
    }

    public String getIre_id() {
        return ire_id;
    }

    public void setIre_id(String ire_id) {
        this.ire_id = ire_id;
    }

    public String getIre_name() {
        return ire_name;
    }

    public void setIre_name(String ire_name) {
        this.ire_name = ire_name;
    }

    public String getIre_source() {
        return ire_source;
    }

    public void setIre_source(String ire_source) {
        this.ire_source = ire_source;
    }

    public String getIre_type() {
        return ire_type;
    }

    public void setIre_type(String ire_type) {
        this.ire_type = ire_type;
    }
}
