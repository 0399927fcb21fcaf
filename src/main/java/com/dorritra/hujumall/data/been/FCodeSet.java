/*
 * Holds one record of nine String fields as a Serializable bean, with getters and setters that
 * store and return values unchanged; the accessors appear in a different order from the field
 * declarations, which has no effect on behaviour.
 */
package com.dorritra.hujumall.data.been;

import java.io.Serializable;

public class FCodeSet implements Serializable {

    private String fms_id;
    /**
     * fms_shop_price is a String, so any arithmetic on it needs parsing first.
     */
    private String fms_shop_price;
    private String fms_design_formulas;
    /**
     * fms_is_ac, fms_is_open and fms_is_presenter are text flags, not booleans, so callers compare
     * strings and must handle null.
     */
    private String fms_ac_type;
    private String fms_is_ac;
    private String fms_is_open;
    private String fms_validity_date;
    private String fms_is_presenter;
    /**
     * set_id is declared last but its accessors come first; like every other field here it
     * defaults to null.
     */
    private String set_id;

    public String getSet_id() {
        return set_id;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public String getFms_validity_date() {
        return fms_validity_date;
    }

    public void setFms_validity_date(String fms_validity_date) {
        this.fms_validity_date = fms_validity_date;
    }

    public String getFms_is_presenter() {
        return fms_is_presenter;
    }

    public void setFms_is_presenter(String fms_is_presenter) {
        this.fms_is_presenter = fms_is_presenter;
    }

    public String getFms_ac_type() {
        return fms_ac_type;
    }

    public void setFms_ac_type(String fms_ac_type) {
        this.fms_ac_type = fms_ac_type;
    }

    public String getFms_id() {
        return fms_id;
    }

    public void setFms_id(String fms_id) {
        this.fms_id = fms_id;
    }

    public String getFms_design_formulas() {
        return fms_design_formulas;
    }

    public void setFms_design_formulas(String fms_design_formulas) {
        this.fms_design_formulas = fms_design_formulas;
    }

    public String getFms_is_ac() {
        return fms_is_ac;
    }

    public void setFms_is_ac(String fms_is_ac) {
        this.fms_is_ac = fms_is_ac;
    }

    public String getFms_is_open() {
        return fms_is_open;
    }

    public void setFms_is_open(String fms_is_open) {
        this.fms_is_open = fms_is_open;
    }

    public String getFms_shop_price() {
        return fms_shop_price;
    }

    public void setFms_shop_price(String fms_shop_price) {
        this.fms_shop_price = fms_shop_price;
    }
}
